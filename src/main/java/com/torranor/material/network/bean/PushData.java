/*
 * Holds a link URL and a title; with getters only, the fields stay null unless filled by
 * reflection or Java deserialization.
 */
package com.torranor.material.network.bean;

import java.io.Serializable;

public class PushData implements Serializable {

    private String linkUrl;
    private String title;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }
}
