/*
 * Plain Serializable group of OrderProduct entries under one firstClassifyId and
 * firstClassifyName, plus an int isOpen flag.
 */
package com.torranor.material.network.bean;

import java.io.Serializable;
import java.util.List;

public class OrderProductList implements Serializable {

    private int firstClassifyId;
    private String firstClassifyName;
    /**
     * The list is stored and returned by reference, and is null until set.
     */
    private List<OrderProduct> orderProductList;

    /**
     * isOpen starts at 0 and is an int, so any value is accepted. Only the caller decides what a
     * non-zero value means.
     */
    private int isOpen = 0;

    public int getFirstClassifyId() {
        return firstClassifyId;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public List<OrderProduct> getOrderProductList() {
        return orderProductList;
    }

    public void setFirstClassifyId(int firstClassifyId) {
        this.firstClassifyId = firstClassifyId;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setOrderProductList(List<OrderProduct> orderProductList) {
        this.orderProductList = orderProductList;
    }
}
