package com.torranor.material.components.view;

import android.content.Context;
import android.content.Intent;

import com.torranor.material.config.PortalConfig;

/**
 * The web screen of the app: MyWebView with nothing to add once a page has loaded. Besides the
 * points mall (start) it opens any page with a title, and optionally share data for the share
 * button.
 */
public class IntegralWebActivity extends MyWebView {

    /**
     * The portal's points mall page.
     */
    private static final String INTEGRAL_URL = PortalConfig.portalUrl + "/views/integral.html";

    /**
     * Opens the points mall.
     */
    public static void start(Context context) {
        startActivity(context, INTEGRAL_URL, "积分商城");
    }

    public static void startActivity(Context context, String webUrl, String webTitle) {
        Intent intent = new Intent(context, IntegralWebActivity.class);
        intent.putExtra("mWebUrl", webUrl);
        intent.putExtra("mWebTitle", webTitle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String webUrl, String webTitle,
                                     String shareTitle, String shareSubtitle, String shareLinkUrl, String sharePicUrl) {
        Intent intent = new Intent(context, IntegralWebActivity.class);
        intent.putExtra("mWebUrl", webUrl);
        intent.putExtra("mWebTitle", webTitle);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareSubtitle", shareSubtitle);
        intent.putExtra("shareLinkUrl", shareLinkUrl);
        intent.putExtra("sharePicUrl", sharePicUrl);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onPageLoaded() {
    }
}
