// Small stand-in for Umeng share (com.umeng.socialize), which no package registry here serves; written from the app's calls.
package com.umeng.socialize;

/** Takes the WeChat app id and secret the app registers for sharing; no share SDK here reads them. */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
