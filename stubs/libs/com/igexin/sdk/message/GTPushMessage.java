// Small stand-in for the Getui push SDK (com.igexin.sdk), which no package registry here serves; written from the app's calls.
package com.igexin.sdk.message;

/** Fields every Getui message carries. */
public class GTPushMessage {
    private final String appid;
    private final String pkgName;
    private final String clientId;

    public GTPushMessage(String appid, String pkgName, String clientId) {
        this.appid = appid;
        this.pkgName = pkgName;
        this.clientId = clientId;
    }

    public String getAppid() {
        return appid;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}
