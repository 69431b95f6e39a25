/*
 * Plain record of one bank card. It is not a BaseBean subclass, so it carries no response
 * envelope, and it is Serializable so an instance can be passed between screens whole.
 */
package com.torranor.material.network.bean;

import java.io.Serializable;

public class BankCardBean implements Serializable {

    private String id;
    private String bankName;
    /**
     * cardNumber is a String, so leading zeros and digit runs longer than a long survive parsing.
     */
    private String cardNumber;
    private String cardType;
    /**
     * isDefault is an int that reads 0 when its key is absent.
     */
    private int isDefault;
    private String logoUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
