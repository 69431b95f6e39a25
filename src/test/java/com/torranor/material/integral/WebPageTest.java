/*
 * Exercises IntegralWebActivity on top of MyWebView, whose SDK WebView renders into a system
 * android.webkit.WebView that Robolectric's ShadowWebView records. Each test opens a page through
 * MyWebView.startActivity, takes the intent off the application's queue and builds the activity
 * with it. It then drives the recorded hooks directly: chrome progress, back-key history, the
 * JavaScript bridge and the download listener. The static open and page helpers are shared with
 * the other tests of this package, so that they can reach the same activity and inner view.
 */
package com.torranor.material.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.components.view.IntegralWebActivity;
import com.torranor.material.components.view.MyWebView;
import com.torranor.material.module.integral.activity.IntegralGoodsActivity;
import com.torranor.material.module.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web screen (IntegralWebActivity on MyWebView) on the served X5 WebView, which falls back to the system WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private static final String URL = "http://act.mall.example/views/a.html";

    private Application app;

    @Before
    public void setUp() {
        TestBackend.attach();
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the screen as callers do (IntegralWebActivity.startActivity) and returns it. */
    static IntegralWebActivity open(Intent intent) {
        // setup runs create, start and resume, so the page has already been asked to load its URL
        // when this returns.
        return Robolectric.buildActivity(IntegralWebActivity.class, intent).setup().get();
    }

    /** The system WebView the X5 WebView drew into; its shadow records what it was asked to do. */
    static android.webkit.WebView page(IntegralWebActivity activity) {
        com.tencent.smtt.sdk.WebView x5 = activity.findViewById(R.id.webView);
        // getView gives the SDK view's inner view; the cast assumes it is the system WebView, and
        // every shadow check below depends on that.
        return (android.webkit.WebView) x5.getView();
    }

    private IntegralWebActivity openUrl() {
        MyWebView.startActivity(app, URL, "活动页");
        // startActivity is called with the application context, so the intent lands on the
        // application's queue rather than an activity's.
        return open(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void opensThePageWithItsTitleAndShowsTheProgress() {
        IntegralWebActivity activity = openUrl();
        android.webkit.WebView page = page(activity);
        assertEquals(URL, shadowOf(page).getLastLoadedUrl());
        assertEquals("活动页", ((TextView) activity.findViewById(R.id.center_text)).getText().toString());

        ProgressBar bar = activity.findViewById(R.id.pg1);
        // Calls the registered chrome client directly: at 40 the bar is visible and shows that
        // progress, and at 100 it is hidden.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void backGoesThroughTheHistoryThenCloses() {
        IntegralWebActivity activity = openUrl();
        ShadowWebView page = shadowOf(page(activity));
        // Pushing two entries leaves exactly one step back, from b.html to a.html.
        page.pushEntryToHistory(URL);
        page.pushEntryToHistory("http://act.mall.example/views/b.html");

        // On the first back press the history can go back, so goBack is called once and the
        // activity stays open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // After that step only one entry remains, so there is nothing to go back to and the back
        // press finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageBridgeCallsReachShareGoodsAndLogin() throws Exception {
        IntegralWebActivity activity = openUrl();
        // The bridge is registered under the name LtcXk and is the activity itself; without
        // @JavascriptInterface, newer Android versions hide the method from page scripts.
        IntegralWebActivity bridge = (IntegralWebActivity) shadowOf(page(activity)).getJavascriptInterface("LtcXk");
        assertTrue(IntegralWebActivity.class.getMethod("JSCallExtention", String.class)
                .isAnnotationPresent(JavascriptInterface.class));

        // An invitation object becomes a share chooser whose text is title, content and httpUrl
        // joined by newlines.
        bridge.JSCallExtention("{\"invitation\":{\"title\":\"邀请\",\"content\":\"注册有礼\",\"httpUrl\":\"http://act.mall.example/r\"}}");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("邀请\n注册有礼\nhttp://act.mall.example/r", share.getStringExtra(Intent.EXTRA_TEXT));

        // A numeric goods value opens IntegralGoodsActivity with that number in the productId
        // extra, and the plain string login opens LoginActivity.
        bridge.JSCallExtention("{\"goods\":101}");
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntegralGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101, goods.getIntExtra("productId", 0));

        bridge.JSCallExtention("login");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadsGoToTheSystemViewer() {
        IntegralWebActivity activity = openUrl();
        android.webkit.WebView page = page(activity);
        // The listener does not fetch the file in the app; it hands the URL to an ACTION_VIEW
        // intent.
        shadowOf(page).getDownloadListener().onDownloadStart("http://act.mall.example/app.apk", "ua", "", "application/octet-stream", 10);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://act.mall.example/app.apk", view.getDataString());
    }
}
