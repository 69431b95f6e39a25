/*
 * Holds one product line with cart, product and SKU ids, display text, prices, a quantity, a
 * service fee and an activity flag, all read and written through plain getters and setters. No
 * method computes or checks anything, so each value is exactly what was last set: unset numbers
 * read as 0 or 0.0 and unset strings as null. It implements Serializable itself rather than
 * extending BaseBean, so instances can be carried whole through Java serialization.
 */
package com.torranor.material.network.bean;

import java.io.Serializable;

public class OrderProduct implements Serializable {

    /**
     * cartId, productId and productSkuId are ints, so an absent id reads as 0 rather than null,
     * and a missing id cannot be told apart from a real id of 0.
     */
    private int cartId;
    private int productId;
    private int productSkuId;
    /**
     * The two meal ids are Strings, unlike the int ids above, so they stay null until set and are
     * compared as text.
     */
    private String mealProductId;
    private String mealProductTypeId;
    private String name;
    private String pic;
    private String nature;
    private String type;
    /**
     * price, oldPrice and serviceFee are kept apart, and no method here combines them with
     * quantity.
     */
    private double price;
    private double oldPrice;
    private int quantity;
    private double serviceFee;
    private int activity;

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(int productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getMealProductId() {
        return mealProductId;
    }

    public void setMealProductId(String mealProductId) {
        this.mealProductId = mealProductId;
    }

    public String getMealProductTypeId() {
        return mealProductTypeId;
    }

    public void setMealProductTypeId(String mealProductTypeId) {
        this.mealProductTypeId = mealProductTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }
}
