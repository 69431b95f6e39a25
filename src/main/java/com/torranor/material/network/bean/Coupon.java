/*
 * Holds a response whose data is a list of coupon entries rather than one object. Each DataBean
 * carries its amounts as doubles, an int id and status, and start and end times as plain strings.
 * The class only stores what is set on it and makes no checks between the fields.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Coupon extends BaseBean {

    /**
     * The getter hands back this same list reference, so changes a caller makes to it show up
     * here; it stays null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private double couponAmount;
        private int memberCouponId;
        private String name;
        private double requirAmount;
        /**
         * Start and end times are kept as text; comparing them, or checking status against them,
         * is left to callers.
         */
        private String startTime;
        private String endTime;
        private int status;

        public double getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public int getMemberCouponId() {
            return memberCouponId;
        }

        public void setMemberCouponId(int memberCouponId) {
            this.memberCouponId = memberCouponId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getRequirAmount() {
            return requirAmount;
        }

        public void setRequirAmount(double requirAmount) {
            this.requirAmount = requirAmount;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
