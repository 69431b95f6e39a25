// Small stand-in for Umeng share (com.umeng.socialize), which no package registry here serves; written from the app's calls.
package com.umeng.socialize;

/** Keeps the WeChat app id and secret the app registers for sharing. */
public class PlatformConfig {

    public static volatile String weixinAppId;
    public static volatile String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
