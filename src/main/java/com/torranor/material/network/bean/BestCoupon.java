/*
 * Response bean whose data holds a single coupon: its amount and the member coupon id.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;

public class BestCoupon extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * couponAmount is a String kept as the server wrote it, so it must be parsed before any
         * sum. memberCouponId is an int that reads 0 when absent.
         */
        private String couponAmount;
        private int memberCouponId;

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public int getMemberCouponId() {
            return memberCouponId;
        }

        public void setMemberCouponId(int memberCouponId) {
            this.memberCouponId = memberCouponId;
        }
    }
}
