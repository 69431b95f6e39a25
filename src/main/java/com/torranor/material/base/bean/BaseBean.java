package com.torranor.material.base.bean;

import java.io.Serializable;

/**
 * Common part of every response: {"code": ..., "message": ..., "data": ...}. code is compared as
 * text with NetworkConfig.successCode / unauthorizedCode; subclasses add their own data field.
 */
public class BaseBean implements Serializable {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
