/*
 * Pins down the web screen's policies by calling the WebViewClient that IntegralWebActivity
 * installs, then checking the shadow's last loaded URL and the intents the activity starts. The
 * token is injected through a javascript: URL only after pages whose origin matches the start URL.
 * Links stay in the WebView, except downloads and a payment-app scheme, which leave as ACTION_VIEW
 * intents. The share button shares the caller's data until the page supplies its own through
 * getShareInfo. The login from TestBackend.loginAs feeds both the token and the agentCode added to
 * shared links.
 */
package com.torranor.material.integral;

import static com.torranor.material.integral.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.components.view.IntegralWebActivity;
import com.torranor.material.components.view.MyWebView;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the web screen's jobs rest on: who gets the token, where links go, what the share button shares. */
@RunWith(RobolectricTestRunner.class)
public class WebRulesTest {

    private static final String URL = "http://act.mall.example/views/a.html";

    private Application app;

    @Before
    public void setUp() {
        TestBackend.attach();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tokenIsHandedOnlyToTheStartPagesOrigin() {
        TestBackend.loginAs("13800000002", "plain123");
        MyWebView.startActivity(app, URL, "活动页");
        android.webkit.WebView page = WebPageTest.page(WebPageTest.open(shadowOf(app).getNextStartedActivity()));
        // The client is called by hand in place of real page loads, so each origin case can be
        // chosen freely.
        WebViewClient client = shadowOf(page).getWebViewClient();

        // The same host as the start URL with another path still counts as the same origin, so
        // callJS receives the stored token.
        client.onPageFinished(page, "http://act.mall.example/views/other.html");
        assertEquals("javascript:callJS('" + PreferenceStore.getToken(app) + "')", shadowOf(page).getLastLoadedUrl());

        // Loading about:blank marks the last URL, so an injection after the foreign page would
        // show up; the URL must still be about:blank.
        page.loadUrl("about:blank");
        client.onPageFinished(page, "http://elsewhere.example/views/a.html");
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void linksStayInThePageExceptDownloadsAndPaymentApps() {
        MyWebView.startActivity(app, URL, "活动页");
        IntegralWebActivity web = WebPageTest.open(shadowOf(app).getNextStartedActivity());
        android.webkit.WebView page = WebPageTest.page(web);
        WebViewClient client = shadowOf(page).getWebViewClient();

        // An ordinary page on the same host is loaded inside the WebView.
        client.shouldOverrideUrlLoading(page, "http://act.mall.example/views/b.html");
        assertEquals("http://act.mall.example/views/b.html", shadowOf(page).getLastLoadedUrl());

        // An .apk address is not loaded; it is started as an intent carrying the URL as its data.
        client.shouldOverrideUrlLoading(page, "http://act.mall.example/download/app.apk");
        assertEquals("http://act.mall.example/download/app.apk", shadowOf(web).getNextStartedActivity().getDataString());

        client.shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1");
        Intent pay = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", pay.getDataString());
        // The payment scheme leaves the page alone, so the last loaded URL is still b.html.
        assertEquals("http://act.mall.example/views/b.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void shareButtonSharesTheCallersThenThePagesShareData() {
        UserBean user = TestBackend.loginAs("13800000002", "plain123");
        MyWebView.startActivity(app, URL, "活动页");
        IntegralWebActivity plain = WebPageTest.open(shadowOf(app).getNextStartedActivity());
        // Without share extras the share icon is INVISIBLE; passing title, content, link and image
        // makes it VISIBLE.
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.ivShare).getVisibility());

        MyWebView.startActivity(app, URL, "活动页", "开业大促", "全场九折", "http://act.mall.example/s", "http://act.mall.example/p.png");
        IntegralWebActivity web = WebPageTest.open(shadowOf(app).getNextStartedActivity());
        View share = web.findViewById(R.id.ivShare);
        assertEquals(View.VISIBLE, share.getVisibility());
        click(share);
        // The shared link gets ?agentCode= followed by the logged-in user's code.
        assertEquals("开业大促\n全场九折\nhttp://act.mall.example/s?agentCode=" + user.getAgentCode(), sharedText(web));

        // Share data sent by the page replaces the caller's for later taps, even though its
        // imageUrl is empty.
        web.getShareInfo("{\"title\":\"会员日\",\"content\":\"会员价\",\"imageUrl\":\"\",\"shareUrl\":\"http://act.mall.example/m\"}");
        click(share);
        assertEquals("会员日\n会员价\nhttp://act.mall.example/m?agentCode=" + user.getAgentCode(), sharedText(web));

        // A bridge call that is not JSON is shared as its raw text, with no agentCode added.
        web.JSCallExtention("just text");
        assertEquals("just text", sharedText(web));
    }

    private static String sharedText(IntegralWebActivity web) {
        // Idling the main looper first lets any share work posted to it start the chooser before
        // the queue is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertTrue(Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
