/*
 * Holds a list of Natures records as its data. The list is returned by reference and is null until
 * setData is called.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.util.List;

public class NaturesBean extends BaseBean {

    private List<Natures> data;

    public List<Natures> getData() {
        return data;
    }

    public void setData(List<Natures> data) {
        this.data = data;
    }
}
