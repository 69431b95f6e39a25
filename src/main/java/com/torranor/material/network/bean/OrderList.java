/*
 * Carries one page of orders. DataBean keeps pageNum, totalPage and a list of the nested
 * OrderList.OrderDetail. Each order row holds orderSn, status, times and amounts, two
 * account-period ints and its own list of OrderListItem. This nested OrderDetail differs from the
 * top-level class of the same name: it has orderSn and its item list directly, and no address or
 * coupon fields.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderList extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int pageNum;
        private int totalPage;
        /**
         * Inside OrderList the simple name OrderDetail resolves to the nested class below, which
         * shadows the top-level OrderDetail of the same package; code outside must write
         * OrderList.OrderDetail to reach this one.
         */
        private List<OrderDetail> list;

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

        public List<OrderDetail> getList() {
            return list;
        }

        public void setList(List<OrderDetail> list) {
            this.list = list;
        }
    }

    public static class OrderDetail implements Serializable {

        private String orderSn;
        /**
         * An unset status reads 0, as do the two account-period ints below.
         */
        private int status;
        private String createTime;
        private String payAmount;
        private String freightAmount;
        private String surplusTime;
        private int accountPeriodStatus;
        private int isUseAccountPeriod;
        /**
         * Items sit directly on the order row here, one list level deep, whereas the top-level
         * OrderDetail first groups them under OrderGoods.
         */
        private List<OrderListItem> orderItemList;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(String freightAmount) {
            this.freightAmount = freightAmount;
        }

        public String getSurplusTime() {
            return surplusTime;
        }

        public void setSurplusTime(String surplusTime) {
            this.surplusTime = surplusTime;
        }

        public int getAccountPeriodStatus() {
            return accountPeriodStatus;
        }

        public void setAccountPeriodStatus(int accountPeriodStatus) {
            this.accountPeriodStatus = accountPeriodStatus;
        }

        public int getIsUseAccountPeriod() {
            return isUseAccountPeriod;
        }

        public void setIsUseAccountPeriod(int isUseAccountPeriod) {
            this.isUseAccountPeriod = isUseAccountPeriod;
        }

        public List<OrderListItem> getOrderItemList() {
            return orderItemList;
        }

        public void setOrderItemList(List<OrderListItem> orderItemList) {
            this.orderItemList = orderItemList;
        }
    }
}
