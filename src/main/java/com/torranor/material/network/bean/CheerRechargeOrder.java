/*
 * Carries one response whose data holds an orderSn string and a rechargeAmount double, wrapped in
 * a nested Serializable DataBean under the BaseBean subclass.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;

public class CheerRechargeOrder extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set, unlike rechargeAmount, which defaults to 0.0 because it is a primitive.
         */
        private String orderSn;
        private double rechargeAmount;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public double getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(double rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }
    }
}
