/*
 * Key-sorted String-to-Object map whose chainable add skips null values, leaving any existing
 * entry untouched.
 */
package com.torranor.material.network.bean;

import java.util.TreeMap;

public class HttpParams extends TreeMap<String, Object> {
    private static final long serialVersionUID = 6493805389124566577L;

    public HttpParams add(String key, Object value) {
        if (value != null) {
            put(key, value);
        }
        return this;
    }
}
