/*
 * Holds one user's profile and account values: ids, names, contact and image strings, a token,
 * status ints, identity fields, balances, an agent code and a nested UmsMemberAccount. It
 * implements Serializable directly, and so does the nested class, so a whole UserBean can pass
 * through Java serialization. Every member is a plain getter or setter with no checks.
 */
package com.torranor.material.network.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    /**
     * id is an int, so an unset id reads 0.
     */
    private int id;
    private String username;
    private String nickname;
    private String phone;
    private String icon;
    /**
     * token is a plain, non-transient String field, so it is written out with the rest of the
     * object when serialized.
     */
    private String token;
    /**
     * attestStatus, firstRecharge, periodType and appraiser are ints with no named constants here,
     * and each reads 0 when unset.
     */
    private int attestStatus;
    private String authInfoUrl;
    private String remark;
    /**
     * realName and idCard are plain Strings stored as given; nothing here validates their format.
     */
    private String realName;
    private String idCard;
    /**
     * balance is a double while integralBalance is a String, so the two cannot be added without
     * converting the String first.
     */
    private double balance;
    private String integralBalance;
    private int firstRecharge;
    private int periodType;
    private int appraiser;
    private String agentCode;
    /**
     * umsMemberAccount is null until set, so reading its fields through getUmsMemberAccount()
     * needs a null check first.
     */
    private UmsMemberAccount umsMemberAccount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAttestStatus() {
        return attestStatus;
    }

    public void setAttestStatus(int attestStatus) {
        this.attestStatus = attestStatus;
    }

    public String getAuthInfoUrl() {
        return authInfoUrl;
    }

    public void setAuthInfoUrl(String authInfoUrl) {
        this.authInfoUrl = authInfoUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getIntegralBalance() {
        return integralBalance;
    }

    public void setIntegralBalance(String integralBalance) {
        this.integralBalance = integralBalance;
    }

    public int getFirstRecharge() {
        return firstRecharge;
    }

    public void setFirstRecharge(int firstRecharge) {
        this.firstRecharge = firstRecharge;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public int getAppraiser() {
        return appraiser;
    }

    public void setAppraiser(int appraiser) {
        this.appraiser = appraiser;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public UmsMemberAccount getUmsMemberAccount() {
        return umsMemberAccount;
    }

    public void setUmsMemberAccount(UmsMemberAccount umsMemberAccount) {
        this.umsMemberAccount = umsMemberAccount;
    }

    /**
     * UmsMemberAccount's accountBalance is a separate field from UserBean's balance; no code here
     * keeps the two equal.
     */
    public static class UmsMemberAccount implements Serializable {

        /**
         * status and memberLevel read 0 when unset.
         */
        private int status;
        private int memberLevel;
        private double accountBalance;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public double getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }
    }
}
