/*
 * Adds a single UserBean data field to BaseBean; it is null until set, and the getter returns the
 * stored object itself.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

public class UserData extends BaseBean {

    private UserBean data;

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
        this.data = data;
    }
}
