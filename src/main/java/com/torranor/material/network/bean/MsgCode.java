/*
 * Holds a response whose data is an untyped Object, returned exactly as set, so callers must cast
 * it.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

public class MsgCode extends BaseBean {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
