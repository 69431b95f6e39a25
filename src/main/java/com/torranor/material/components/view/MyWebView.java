/*
 * Hosts web pages in an X5WebView, a view type from the Tencent X5 browser SDK, and links the page
 * with the app in both directions. configViews reads the start URL, the title and the share fields
 * from the launch intent, sets up the web settings, registers this activity as the JavaScript
 * bridge under the name LtcXk, and installs the progress and navigation clients. onResume then
 * loads the start URL. After each page finishes, the saved token is pushed into the page's callJS
 * when the page shares the start URL's origin, and then the subclass hook onPageLoaded runs. Pages
 * can replace the share data through getShareInfo or start a share through JSCallExtention.
 * quickCallJs sends messages into the page's onRecNativeMsg.
 */
package com.torranor.material.components.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.AppLogger;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ShareHelper;
import com.torranor.material.util.ValueUtils;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must supply onPageLoaded. The activity itself acts as both the download listener and
 * the object exposed to page scripts.
 */
public abstract class MyWebView extends BaseActivity implements DownloadListener {

    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.left_image1)
    ImageView left_image1;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.pg1)
    ProgressBar pg1;
    /**
     * This is the start URL from the intent. onResume reloads it every time, and isStartPageOrigin
     * uses it as the reference origin for token injection.
     */
    private String webUrl;
    private String webTitle;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    /**
     * These four share fields start from the intent extras. getShareInfo can overwrite them from
     * the page, and they are read when ivShare is clicked.
     */
    private String shareTitle;
    private String shareSubtitle;
    private String sharePicUrl;
    private String shareLinkUrl;
    /**
     * The user is read once in configViews. Its agent code is appended to the shared link.
     */
    private UserBean userBean;
    /**
     * quickCallJs uses this to turn the message type and payload into JavaScript literals.
     */
    protected final Gson json = new Gson();

    /**
     * Bridge calls from page scripts arrive off the main thread, so the dispatch to ShareHelper is
     * posted to the UI thread. The type string is passed through unchanged.
     */
    @JavascriptInterface
    public void JSCallExtention(String type) {
        runOnUiThread(() -> ShareHelper.dispatchShare(this, type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myweb_view;
    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.layout_bg_color);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.init();
        userBean = PreferenceStore.getUser(this);
        webUrl = getIntent().getStringExtra("mWebUrl");
        webTitle = getIntent().getStringExtra("mWebTitle");
        centerText.setText(webTitle);
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareSubtitle = getIntent().getStringExtra("shareSubtitle");
        shareLinkUrl = getIntent().getStringExtra("shareLinkUrl");
        sharePicUrl = getIntent().getStringExtra("sharePicUrl");
        // INVISIBLE keeps the icon's space in the layout. Only the extra from the intent decides
        // visibility; share data pushed later by getShareInfo does not show the icon.
        ivShare.setVisibility(ValueUtils.isStringEmpty(shareLinkUrl) ? View.INVISIBLE : View.VISIBLE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // File access stays on, but file URLs may not read other files or other origins through
        // scripts.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowContentAccess(true);
        webView.setDownloadListener(this);
        // Every @JavascriptInterface method of this activity (JSCallExtention and getShareInfo)
        // becomes callable from page scripts through the object named LtcXk.
        webView.addJavascriptInterface(this, "LtcXk");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Progress is a percentage. At 100 the bar is hidden, and at any other value it is
                // shown with that value; for example, 40 shows the bar 40% filled.
                if (i == 100) {
                    pg1.setVisibility(View.GONE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(i);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The token is injected only when scheme, host and port all match the start URL. A
                // page reached on another host gets no callJS call.
                if (isStartPageOrigin(s)) {
                    // The token is placed inside single quotes in a javascript: URL that calls the
                    // page function callJS.
                    webView.loadUrl("javascript:callJS('" + PreferenceStore.getToken(MyWebView.this) + "')");
                }
                // This runs for every finished page, whether or not it matched the origin, and
                // always after the token call was queued.
                onPageLoaded();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The two payment-app deep-link prefixes are opened with ACTION_VIEW. If no app
                // handles them, the exception is swallowed and the web view stays on the current
                // page.
                if (url.startsWith("alipays://platformapi/startApp?") || url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                } else if (url.contains("platformapi/startapp")) {
                    try {
                        // The URL is parsed as an intent: URI. Clearing the component and selector
                        // and adding BROWSABLE means only activities that accept browsable intents
                        // can be resolved, rather than a component named in the URL.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                } else if (Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                    }

                } else if (url.contains("download")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        webView.loadUrl(url);
                    }
                } else {
                    webView.loadUrl(url);
                }
                // Returning true for every URL means the web view never navigates by itself.
                // Branches that start another activity leave the current page in place.
                return true;
            }
        });
    }

    private boolean isStartPageOrigin(String url) {
        if (url == null || webUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri start = Uri.parse(webUrl);
        return TextUtils.equals(page.getScheme(), start.getScheme())
                && TextUtils.equals(page.getHost(), start.getHost())
                && page.getPort() == start.getPort();
    }

    /**
     * Opens the page in IntegralWebActivity, since MyWebView itself is abstract. From a context
     * that is not an activity (a service, the application) the screen starts in a new task.
     */
    public static void startActivity(Context context, String webUrl, String webTitle) {
        // These extra keys must match those read in configViews. No share extras are set, so the
        // share icon starts hidden.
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
        // This launches the same screen plus the four share extras. A non-empty shareLinkUrl makes
        // the share icon visible.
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

    /**
     * These three BaseActivity hooks have no work to do here; all setup happens in configViews.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachView() {

    }

    @Override
    public void initData() {

    }

    @JavascriptInterface
    public void getShareInfo(String shareInfo) {
        try {
            // The page passes a JSON string. optString returns "" for a missing key, so an absent
            // key blanks its field. Malformed JSON leaves all four fields unchanged.
            JSONObject json = new JSONObject(shareInfo);
            shareTitle = json.optString("title");
            shareSubtitle = json.optString("content");
            sharePicUrl = json.optString("imageUrl");
            shareLinkUrl = json.optString("shareUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype,
                                long contentLength) {
        // Only the URL is used. The download is handed to whatever activity handles ACTION_VIEW
        // for it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through the web view's history first and closes the screen only when there is
        // nothing to go back to. The key is consumed either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in configViews means every return to the screen, such as coming
        // back from a payment or share app, reloads the start page.
        webView.loadUrl(webUrl);
    }

    @Override
    protected void onDestroy() {
        // The bridge is removed before the view is destroyed, and super.onDestroy runs last.
        webView.removeJavascriptInterface("LtcXk");
        webView.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.left_image1, R.id.shareLayout, R.id.ivShare})
    public void onViewClicked(View view) {
        // ClickFilter gates repeated clicks per view id, on top of the binding's own debouncing.
        if (!ClickFilter.isClickAllowed(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.left_image1:
                finish();
                break;
            case R.id.shareLayout:
                // Despite its id, shareLayout works as a back button: web history first, then
                // finish.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }

                break;
            case R.id.ivShare:
                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONObject shareJsonObject = new JSONObject();
                    shareJsonObject.put("imageUrl", sharePicUrl);
                    shareJsonObject.put("title", shareTitle);
                    shareJsonObject.put("content", shareSubtitle);
                    // The agent code is appended as a query string. For example, link "invite"
                    // with code "A1" gives "invite?agentCode=A1".
                    shareJsonObject.put("httpUrl", shareLinkUrl + "?agentCode=" + userBean.getAgentCode());
                    // The share payload is nested under the "invitation" key before it goes to
                    // ShareHelper.
                    jsonObject.put("invitation", shareJsonObject);
                    ShareHelper.showInvitationShare(this, jsonObject, PreferenceStore.getUser(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void quickCallJs(String type, Map<String, Object> value, ValueCallback<String> response) {
        String invokeJsTpl = "javascript:%1$s(%2$s,%3$s)";
        // The result has the form javascript:onRecNativeMsg(type, payload). The map is
        // JSON-encoded and then encoded again as a string, so the page receives JSON text. For
        // example, type "login" with {a=1} gives onRecNativeMsg("login","{\"a\":1}"). An empty map
        // sends "".
        String finalInvokeJsStr = String.format(invokeJsTpl, "onRecNativeMsg", json.toJson(type), json.toJson(value.isEmpty() ? "" : json.toJson(value)));

        // evaluateJavascript (KitKat and later) reports the page's return value to response. The
        // loadUrl path returns nothing, so response is never called there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(finalInvokeJsStr, response);
        } else {
            webView.loadUrl(finalInvokeJsStr);
        }
    }

    /**
     * This overload builds the same call, but the page's return value is only logged.
     */
    public void quickCallJs(String type, Map<String, Object> value) {
        String invokeJsTpl = "javascript:%1$s(%2$s,%3$s)";
        String finalInvokeJsStr = String.format(invokeJsTpl, "onRecNativeMsg", json.toJson(type), json.toJson(value.isEmpty() ? "" : json.toJson(value)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(finalInvokeJsStr, s -> {
                AppLogger.debug("JS_ON_REC_NATIVE_MSG callback resp -> %s", s);
            });
        } else {
            webView.loadUrl(finalInvokeJsStr);
        }
    }

    /**
     * Called after every page finish, once the possible token call has been queued.
     */
    protected abstract void onPageLoaded();
}
