/*
 * Carries one page of records plus three money figures. DataBean keeps amount, balance and
 * orderAmount as strings, the paging ints pageNum and totalPage, and a list of DelayDetail rows,
 * each with a creation time, orderSn and payAmount. Callers reach a row by
 * getData().getList().get(i), and any link in that chain may be null if its value was never set.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DelayOrderInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Amounts are strings here, so arithmetic needs parsing first, and an absent value is null
         * rather than zero.
         */
        private String amount;
        private String balance;
        private String orderAmount;
        /**
         * Primitive ints default to 0; nothing in this class checks that pageNum stays within
         * totalPage.
         */
        private int pageNum;
        private int totalPage;
        private List<DelayDetail> list;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<DelayDetail> getList() {
            return list;
        }

        public void setList(List<DelayDetail> list) {
            this.list = list;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so outside code names it
     * DelayOrderInfo.DelayDetail.
     */
    public static class DelayDetail implements Serializable {

        private String createTime;
        private String orderSn;
        private String payAmount;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }
    }
}
