/*
 * Carries the details of one order. DataBean holds a status code, a timestamp and amounts,
 * account-period flags, a nested Address and a list of OrderGoods groups, each of which holds its
 * own list of OrderListItem. Address is declared here as a nested class with contact fields,
 * address text, projectName and an int defaultStatus. Amounts are mostly strings while integral is
 * a double, so types differ field by field. This top-level OrderDetail is a separate type from the
 * OrderDetail nested inside OrderList.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderDetail extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitive int, so an unset status reads 0 and cannot be told apart from a real 0.
         */
        private int status;
        private String createTime;
        /**
         * payAmount, freightAmount and couponAmount are strings and must be parsed before
         * arithmetic; if unset they are null, not zero.
         */
        private String payAmount;
        private String freightAmount;
        private String couponAmount;
        /**
         * Unlike useIntegral just below, this is a double and defaults to 0.0; the two have
         * similar names but different types, so code moving a value between them must convert it.
         */
        private double integral;
        private String useIntegral;
        private String surplusTime;
        /**
         * Both account-period fields are plain ints; this class neither interprets nor links their
         * values.
         */
        private int accountPeriodStatus;
        private int isUseAccountPeriod;
        /**
         * Typed as the nested OrderDetail.Address, not as any other address class.
         */
        private Address memberAddress;
        /**
         * Each OrderGoods groups items under a firstClassifyName, so reaching one item takes two
         * list lookups, for example getOrderInfoVos().get(0).getOrderItemList().get(0).
         */
        private List<OrderGoods> orderInfoVos;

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

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public String getUseIntegral() {
            return useIntegral;
        }

        public void setUseIntegral(String useIntegral) {
            this.useIntegral = useIntegral;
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

        public Address getMemberAddress() {
            return memberAddress;
        }

        public void setMemberAddress(Address memberAddress) {
            this.memberAddress = memberAddress;
        }

        public List<OrderGoods> getOrderInfoVos() {
            return orderInfoVos;
        }

        public void setOrderInfoVos(List<OrderGoods> orderInfoVos) {
            this.orderInfoVos = orderInfoVos;
        }
    }

    /**
     * Serializable because DataBean holds it in a field; a field type that is not serializable
     * would make Java serialization of DataBean fail with NotSerializableException.
     */
    public static class Address implements Serializable {

        private String name;
        private String phone;
        private String address;
        private String detailAddress;
        private String projectName;
        /**
         * An int flag kept as set and defaulting to 0; this class gives no meaning to its values.
         */
        private int defaultStatus;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getDefaultStatus() {
            return defaultStatus;
        }

        public void setDefaultStatus(int defaultStatus) {
            this.defaultStatus = defaultStatus;
        }
    }
}
