// Small stand-in for the Getui push SDK (com.igexin.sdk), which no package registry here serves; written from the app's calls.
package com.igexin.sdk.message;

/** The result of a command (e.g. bindAlias); the app reads no field of it. */
public class GTCmdMessage extends GTPushMessage {
    public GTCmdMessage(String appid, String pkgName, String clientId) {
        super(appid, pkgName, clientId);
    }
}
