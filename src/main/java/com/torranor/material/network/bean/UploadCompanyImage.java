/*
 * Adds a single String data field to BaseBean, null until set and returned as given.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

public class UploadCompanyImage extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
