/*
 * Wraps a DataBean with a version string, a URL, content text and an int flag, on top of BaseBean.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;

public class UpdateData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * version is a String, so no numeric comparison happens here; compared as text, "10" sorts
         * before "9".
         */
        private String version;
        private String versionUrl;
        private String content;
        /**
         * hasForcedUpgrade is an int, not a boolean, and reads 0 when unset; no code here maps its
         * values to meanings.
         */
        private int hasForcedUpgrade;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public void setVersionUrl(String versionUrl) {
            this.versionUrl = versionUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getHasForcedUpgrade() {
            return hasForcedUpgrade;
        }

        public void setHasForcedUpgrade(int hasForcedUpgrade) {
            this.hasForcedUpgrade = hasForcedUpgrade;
        }
    }
}
