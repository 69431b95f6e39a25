/*
 * Groups order items. Each instance carries a firstClassifyName, an icon, a mealProductId string,
 * an int isOpen and a list of OrderListItem entries. Instances sit in the orderInfoVos list of
 * OrderDetail.DataBean.
 */
package com.torranor.material.network.bean;

import java.io.Serializable;
import java.util.List;

public class OrderGoods implements Serializable {

    private String firstClassifyName;
    private String icon;
    private String mealProductId;
    /**
     * Read through isOpen() as an int and written through setOpen(int), so callers compare the
     * returned number rather than treating it as a boolean.
     */
    private int isOpen;
    private List<OrderListItem> orderItemList;

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMealProductId() {
        return mealProductId;
    }

    public void setMealProductId(String mealProductId) {
        this.mealProductId = mealProductId;
    }

    public int isOpen() {
        return isOpen;
    }

    public void setOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public List<OrderListItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderListItem> orderItemList) {
        this.orderItemList = orderItemList;
    }
}
