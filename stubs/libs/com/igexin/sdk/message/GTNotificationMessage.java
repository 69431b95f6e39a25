// Small stand-in for the Getui push SDK (com.igexin.sdk), which no package registry here serves; written from the app's calls.
package com.igexin.sdk.message;

/** A notification that arrived or was clicked; the app reads no field of it. */
public class GTNotificationMessage extends GTPushMessage {
    public GTNotificationMessage(String appid, String pkgName, String clientId) {
        super(appid, pkgName, clientId);
    }
}
