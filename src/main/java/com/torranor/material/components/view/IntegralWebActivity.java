package com.torranor.material.components.view;

import android.webkit.JavascriptInterface;

import com.torranor.material.module.integral.activity.IntegralGoodsActivity;
import com.torranor.material.module.login.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The web screen of the app: MyWebView with nothing to add once a page has loaded. It opens any
 * page with a title, and optionally share data for the share button; MyWebView.startActivity
 * starts it.
 */
public class IntegralWebActivity extends MyWebView {

    /**
     * Page calls besides sharing: "login" opens the login screen (the page is reloaded with the
     * token when it is back on screen), {"goods": productId} opens that points goods; anything
     * else goes to the share handler.
     */
    @JavascriptInterface
    @Override
    public void JSCallExtention(String type) {
        if ("login".equals(type)) {
            runOnUiThread(() -> LoginActivity.startActivity(this));
            return;
        }
        if (type != null && type.contains("\"goods\"")) {
            try {
                int productId = new JSONObject(type).getInt("goods");
                runOnUiThread(() -> IntegralGoodsActivity.startActivity(this, productId));
                return;
            } catch (JSONException e) {
                // Not a goods call: handled as a share below.
            }
        }
        super.JSCallExtention(type);
    }

    @Override
    protected void onPageLoaded() {
    }
}
