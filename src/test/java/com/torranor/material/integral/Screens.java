package com.torranor.material.integral;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.torranor.material.TestBackend;
import com.torranor.material.components.view.IntegralWebActivity;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.ClickFilter;

import java.lang.reflect.Field;

import java.util.concurrent.atomic.AtomicInteger;

import mall.backend.MallBackend;

/** Small helpers shared by the tests of this package. */
final class Screens {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

    private Screens() {
    }

    /**
     * A user's tap. ClickFilter drops a second tap on the same view id within 500 ms while the test's
     * clock stands still, so its map of last tap times is emptied first.
     */
    static void click(View view) {
        try {
            Field times = ClickFilter.class.getDeclaredField("lastClickTimes");
            times.setAccessible(true);
            ((SparseArray<?>) times.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first link span of a text view. */
    static void clickSpan(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the web screen the intent asks for and checks the page the WebView loads and the title shown. */
    static IntegralWebActivity assertOpensPage(Intent intent, String url, String title) {
        assertEquals(IntegralWebActivity.class.getName(), intent.getComponent().getClassName());
        IntegralWebActivity web = WebPageTest.open(intent);
        assertEquals(url, shadowOf(WebPageTest.page(web)).getLastLoadedUrl());
        assertEquals(title, ((TextView) web.findViewById(com.torranor.material.R.id.center_text)).getText().toString());
        return web;
    }

    /** A fresh phone number for a new user. */
    static String newPhone() {
        return "139" + String.format("%08d", SEQ.incrementAndGet() * 7 % 100000000);
    }

    /** Registers a new user through the app's ApiClient (SMS code from the backend), optionally invited. */
    static UserBean register(String phone, String invitationCode) {
        MallBackend be = TestBackend.attach();
        ApiClient api = TestBackend.api();
        api.sendSmsCode(phone, "1").toBlocking().single();
        UserBean user = api.register("u" + phone, "pass123", phone, be.lastSmsCode(phone), invitationCode, "1")
                .toBlocking().single().getData();
        if (user == null) {
            throw new AssertionError("register refused for " + phone);
        }
        return user;
    }
}
