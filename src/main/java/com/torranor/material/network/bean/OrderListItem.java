/*
 * Plain Serializable record of one product entry: product identity, display text, per-unit prices,
 * fee, cash coupon, quantity and a transaction price. It only stores values, and no field is
 * computed from the others.
 */
package com.torranor.material.network.bean;

import java.io.Serializable;

public class OrderListItem implements Serializable {

    /**
     * cashCoupon is stored as given and is not subtracted from any price here.
     */
    private double cashCoupon;
    /**
     * mealProductId is a String while productId and productSkuId are ints, so comparing these ids
     * needs a conversion.
     */
    private String mealProductId;
    private String mealProductName;
    private String nature;
    private double price;
    private int productId;
    private String productImg;
    private String productName;
    private int productSkuId;
    /**
     * price and promotionPrice are separate doubles. Nothing chooses between them or multiplies
     * either by quantity.
     */
    private double promotionPrice;
    /**
     * quantity defaults to 0 when unset.
     */
    private int quantity;
    private double serviceFee;
    /**
     * sp and nature are free Strings, kept exactly as set.
     */
    private String sp;
    /**
     * transactionPrice is not derived. With quantity 2 and price 10.0 it stays whatever was set,
     * not 20.0.
     */
    private double transactionPrice;

    public double getCashCoupon() {
        return cashCoupon;
    }

    public String getMealProductId() {
        return mealProductId;
    }

    public String getMealProductName() {
        return mealProductName;
    }

    public String getNature() {
        return nature;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductSkuId() {
        return productSkuId;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public String getSp() {
        return sp;
    }

    public double getTransactionPrice() {
        return transactionPrice;
    }

    public void setCashCoupon(double cashCoupon) {
        this.cashCoupon = cashCoupon;
    }

    public void setMealProductId(String mealProductId) {
        this.mealProductId = mealProductId;
    }

    public void setMealProductName(String mealProductName) {
        this.mealProductName = mealProductName;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSkuId(int productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setTransactionPrice(double transactionPrice) {
        this.transactionPrice = transactionPrice;
    }
}
