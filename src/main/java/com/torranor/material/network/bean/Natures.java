/*
 * Plain Serializable record of one item's description, id, nature, picture, prices, fee, sp1 and
 * stock. NaturesBean carries a list of these as its data. It is not a BaseBean and does no
 * computation.
 */
package com.torranor.material.network.bean;

import java.io.Serializable;

public class Natures implements Serializable {

    private String description;
    private int id;
    private String nature;
    private String pic;
    /**
     * price, promotionPrice and serviceFee are independent doubles. Nothing here adds the fee or
     * picks the lower price.
     */
    private double price;
    private double promotionPrice;
    private double serviceFee;
    private String sp1;
    /**
     * stock is an int that reads 0 when unset, the same as a stock of zero.
     */
    private int stock;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getNature() {
        return nature;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public String getSp1() {
        return sp1;
    }

    public int getStock() {
        return stock;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setSp1(String sp1) {
        this.sp1 = sp1;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
