/*
 * Stores one response whose DataBean holds four int order counters, each set and read
 * independently.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;

public class OrderNumBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner class, so a DataBean can only be created through an enclosing OrderNumBean instance.
     */
    public class DataBean implements Serializable{
        /**
         * Counters default to 0, so a count that was never set reads as zero orders. Nothing here
         * keeps them non-negative or sums them.
         */
        private int unShippedOrder;
        private int notPayOrder;
        private int notReceivedOrder;
        private int notEvaluateOrder;

        public int getUnShippedOrder() {
            return unShippedOrder;
        }

        public void setUnShippedOrder(int unShippedOrder) {
            this.unShippedOrder = unShippedOrder;
        }

        public int getNotPayOrder() {
            return notPayOrder;
        }

        public void setNotPayOrder(int notPayOrder) {
            this.notPayOrder = notPayOrder;
        }

        public int getNotReceivedOrder() {
            return notReceivedOrder;
        }

        public void setNotReceivedOrder(int notReceivedOrder) {
            this.notReceivedOrder = notReceivedOrder;
        }

        public int getNotEvaluateOrder() {
            return notEvaluateOrder;
        }

        public void setNotEvaluateOrder(int notEvaluateOrder) {
            this.notEvaluateOrder = notEvaluateOrder;
        }
    }
}
