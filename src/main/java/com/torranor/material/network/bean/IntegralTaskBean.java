/*
 * Stores one response whose DataBean pairs four int status fields with four String integral
 * fields: order, personal, member and orderThree. No method links a status to its integral value.
 * Each field is set and read on its own.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;

public class IntegralTaskBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner class, not static, so each DataBean needs an enclosing IntegralTaskBean instance to be
     * created.
     */
    public class DataBean implements Serializable{
        /**
         * Status fields are ints that default to 0 when never set, so an unset status cannot be
         * told apart from a status of 0.
         */
        private int orderStatus;
        private int personalStatus;
        private int memberStatus;
        private int orderThreeStatus;
        /**
         * Integral amounts are Strings, not numbers, so callers must parse them before any
         * arithmetic. An unset one is null.
         */
        private String orderIntegral;
        private String personalIntegral;
        private String memberIntegral;
        private String orderThreeIntegral;

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getPersonalStatus() {
            return personalStatus;
        }

        public void setPersonalStatus(int personalStatus) {
            this.personalStatus = personalStatus;
        }

        public int getMemberStatus() {
            return memberStatus;
        }

        public void setMemberStatus(int memberStatus) {
            this.memberStatus = memberStatus;
        }

        public int getOrderThreeStatus() {
            return orderThreeStatus;
        }

        public void setOrderThreeStatus(int orderThreeStatus) {
            this.orderThreeStatus = orderThreeStatus;
        }

        public String getOrderIntegral() {
            return orderIntegral;
        }

        public void setOrderIntegral(String orderIntegral) {
            this.orderIntegral = orderIntegral;
        }

        public String getPersonalIntegral() {
            return personalIntegral;
        }

        public void setPersonalIntegral(String personalIntegral) {
            this.personalIntegral = personalIntegral;
        }

        public String getMemberIntegral() {
            return memberIntegral;
        }

        public void setMemberIntegral(String memberIntegral) {
            this.memberIntegral = memberIntegral;
        }

        public String getOrderThreeIntegral() {
            return orderThreeIntegral;
        }

        public void setOrderThreeIntegral(String orderThreeIntegral) {
            this.orderThreeIntegral = orderThreeIntegral;
        }
    }
}
