/*
 * Stores one response whose data field is a DataBean holding an int status, several double amounts
 * and a list of Coupon.DataBean entries. Nothing here calculates anything. Every value is exactly
 * what its setter last received, so whoever fills the object must keep the amounts consistent with
 * each other.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class CalculateOrder extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner class rather than static nested, so each DataBean holds a reference to an enclosing
     * CalculateOrder and can only be created through one, as in order.new DataBean().
     */
    public class DataBean implements Serializable{
        /**
         * Primitive fields start at 0 or 0.0, so a value that was never set reads the same as a
         * real zero.
         */
        private int status;
        private double totalAmount;
        private double integral;
        private double activityAmount;
        private double backCashAmount;
        private double useCashCoupon;
        private double useCashIntegral;
        /**
         * realPayAmount is stored, not derived. Changing totalAmount or any deduction afterwards
         * leaves it as it was.
         */
        private double realPayAmount;
        /**
         * Declared as ArrayList, so the setter accepts only that implementation. The list is
         * stored and returned by reference, not copied.
         */
        private ArrayList<Coupon.DataBean> letcCoupons;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public double getActivityAmount() {
            return activityAmount;
        }

        public void setActivityAmount(double activityAmount) {
            this.activityAmount = activityAmount;
        }

        public double getBackCashAmount() {
            return backCashAmount;
        }

        public void setBackCashAmount(double backCashAmount) {
            this.backCashAmount = backCashAmount;
        }

        public double getUseCashCoupon() {
            return useCashCoupon;
        }

        public void setUseCashCoupon(double useCashCoupon) {
            this.useCashCoupon = useCashCoupon;
        }

        public double getUseCashIntegral() {
            return useCashIntegral;
        }

        public void setUseCashIntegral(double useCashIntegral) {
            this.useCashIntegral = useCashIntegral;
        }

        public double getRealPayAmount() {
            return realPayAmount;
        }

        public void setRealPayAmount(double realPayAmount) {
            this.realPayAmount = realPayAmount;
        }

        public ArrayList<Coupon.DataBean> getLetcCoupons() {
            return letcCoupons;
        }

        public void setLetcCoupons(ArrayList<Coupon.DataBean> letcCoupons) {
            this.letcCoupons = letcCoupons;
        }
    }
}
