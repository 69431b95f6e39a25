/*
 * Stores one response whose data is a Bean holding an order lock time, a whiteAmount string and
 * three lists: buy types, spec entries and pay configs. PayConfigListBean and SpecListBean are
 * static nested, while Bean and BuyTypeBean are inner classes tied to an enclosing SpecListData.
 * Inside Bean, each field is declared after its accessors, and that order has no effect on
 * behaviour.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SpecListData extends BaseBean {

    private Bean data;


    /**
     * Inner class, so a Bean can only be created through a SpecListData instance, as in outer.new
     * Bean().
     */
    public class Bean implements Serializable {

        /**
         * All three lists are null until set and are returned by reference, not copied.
         */
        private List<BuyTypeBean> buyTypeList;

        public int getOrderLockTime() {
            return orderLockTime;
        }

        public void setOrderLockTime(int orderLockTime) {
            this.orderLockTime = orderLockTime;
        }

        /**
         * orderLockTime is an int defaulting to 0, and no unit is recorded here.
         */
        private int orderLockTime;

        public String getWhiteAmount() {
            return whiteAmount;
        }

        public void setWhiteAmount(String whiteAmount) {
            this.whiteAmount = whiteAmount;
        }

        /**
         * whiteAmount is a String, so any arithmetic on it needs parsing first. An unset value is
         * null.
         */
        private String whiteAmount;


        public List<SpecListBean> getSpecList() {
            return specList;
        }

        public void setSpecList(List<SpecListBean> specList) {
            this.specList = specList;
        }

        private List<SpecListBean> specList;

        public List<BuyTypeBean> getBuyTypeList() {
            return buyTypeList;
        }

        public void setBuyTypeList(List<BuyTypeBean> buyTypeList) {
            this.buyTypeList = buyTypeList;
        }

        public List<PayConfigListBean> getPayConfigList() {
            return payConfigList;
        }

        public void setPayConfigList(List<PayConfigListBean> payConfigList) {
            this.payConfigList = payConfigList;
        }

        private List<PayConfigListBean> payConfigList;

    }

    public static class PayConfigListBean implements Serializable {

        /**
         * delayedPayOverdueRate is a double while delayedPayRate and delayedPayTerm are ints, so
         * only the first can hold a fraction.
         */
        private double delayedPayOverdueRate;
        private int delayedPayRate;
        private int delayedPayTerm;
        /**
         * id is a String here, unlike the int type field below.
         */
        private String id;
        private int type;

        public double getDelayedPayOverdueRate() {
            return delayedPayOverdueRate;
        }

        public void setDelayedPayOverdueRate(double delayedPayOverdueRate) {
            this.delayedPayOverdueRate = delayedPayOverdueRate;
        }

        public int getDelayedPayRate() {
            return delayedPayRate;
        }

        public void setDelayedPayRate(int delayedPayRate) {
            this.delayedPayRate = delayedPayRate;
        }

        public int getDelayedPayTerm() {
            return delayedPayTerm;
        }

        public void setDelayedPayTerm(int delayedPayTerm) {
            this.delayedPayTerm = delayedPayTerm;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Inner class, so creating a BuyTypeBean needs an enclosing SpecListData instance even though
     * it only holds two Strings.
     */
    public class BuyTypeBean implements Serializable {

        private String buyTypeCode;
        private String buyTypeName;

        public String getBuyTypeCode() {
            return buyTypeCode;
        }

        public void setBuyTypeCode(String buyTypeCode) {
            this.buyTypeCode = buyTypeCode;
        }

        public String getBuyTypeName() {
            return buyTypeName;
        }

        public void setBuyTypeName(String buyTypeName) {
            this.buyTypeName = buyTypeName;
        }
    }

    /**
     * Entry type of Bean.specList. Nothing in the app reads its fields, so none are declared.
     */
    public static class SpecListBean implements Serializable {
    }

    public Bean getData() {
        return data;
    }

    public void setData(Bean data) {
        this.data = data;
    }
}
