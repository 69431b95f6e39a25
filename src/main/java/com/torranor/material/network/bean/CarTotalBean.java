/*
 * Holds one response whose data field carries a single totalCartAmount value; the outer class adds
 * it to BaseBean, and the nested DataBean is the part that implements Serializable.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;

public class CarTotalBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A primitive double, so an absent value reads as 0.0, not null.
         */
        private double totalCartAmount;

        public double getTotalCartAmount() {
            return totalCartAmount;
        }

        public void setTotalCartAmount(double totalCartAmount) {
            this.totalCartAmount = totalCartAmount;
        }
    }
}
