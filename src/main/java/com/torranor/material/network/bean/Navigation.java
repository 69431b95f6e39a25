/*
 * Holds one navigation entry with seven string fields: a name, an icon, a link, and four share
 * values for title, subtitle, picture and link. Unlike the response beans here, it does not extend
 * BaseBean and implements Serializable itself.
 */
package com.torranor.material.network.bean;

import java.io.Serializable;

public class Navigation implements Serializable {

    private String name;
    private String icon;
    private String linkUrl;
    /**
     * The share fields are independent of each other: nothing ties shareLinkUrl to linkUrl, so
     * each may be null or differ.
     */
    private String shareTitle;
    private String shareSubtitle;
    private String sharePicUrl;
    private String shareLinkUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSubtitle() {
        return shareSubtitle;
    }

    public void setShareSubtitle(String shareSubtitle) {
        this.shareSubtitle = shareSubtitle;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }
}
