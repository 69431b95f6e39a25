/*
 * Response bean shared by getHomePopupInfo, listBanners and listActivityBanners: BaseBean's fields
 * plus one data object holding three lists of HomeBanner. Each response may fill any of the lists,
 * and a list the JSON leaves out stays null, so readers null-check each one.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Banner extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All three lists hold the same HomeBanner type, so code that renders one list can render the
     * others. Which list holds entries depends only on what the response carries.
     */
    public static class DataBean implements Serializable {

        private List<HomeBanner> topAdvertiseList;
        private List<HomeBanner> centerAdvertiseList;
        private List<HomeBanner> popupAdvertiseList;

        public List<HomeBanner> getTopAdvertiseList() {
            return topAdvertiseList;
        }

        public void setTopAdvertiseList(List<HomeBanner> topAdvertiseList) {
            this.topAdvertiseList = topAdvertiseList;
        }

        public List<HomeBanner> getCenterAdvertiseList() {
            return centerAdvertiseList;
        }

        public void setCenterAdvertiseList(List<HomeBanner> centerAdvertiseList) {
            this.centerAdvertiseList = centerAdvertiseList;
        }

        public List<HomeBanner> getPopupAdvertiseList() {
            return popupAdvertiseList;
        }

        public void setPopupAdvertiseList(List<HomeBanner> popupAdvertiseList) {
            this.popupAdvertiseList = popupAdvertiseList;
        }
    }

    /**
     * One banner entry: a name, an image and a link, plus a second image, link, title and subtitle
     * under the share fields. All fields are Strings left null when absent, so a banner without
     * share fields has null share values rather than empty text.
     */
    public static class HomeBanner implements Serializable {

        private String name;
        private String picUrl;
        private String linkUrl;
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

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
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
}
