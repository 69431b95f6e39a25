/*
 * Picks the portal base URL once, at class initialization: a non-empty custom URL from
 * PreferenceStore, otherwise the built-in host.
 */
package com.torranor.material.config;

import com.torranor.material.BaseApplication;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ValueUtils;

public class PortalConfig {

    private static String portalHost = "http://portal.mall.example";

    private static String deviceKey = PreferenceStore.getCustomUrl(BaseApplication.getInstance());

    public static final String portalUrl = ValueUtils.isStringNotEmpty(deviceKey) ? deviceKey : portalHost;

    /**
     * True only when portalUrl equals the built-in host.
     */
    public static boolean portalUrlValid = ValueUtils.isEqual(portalUrl, portalHost);
}
