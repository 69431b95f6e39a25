package com.torranor.material.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.torranor.material.TestBackend;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.ClickFilter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import mall.backend.MallBackend;

/** Fresh users and backend-side setup for the cart, order and pay tests. */
final class CarSupport {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

    private CarSupport() {
    }

    /** Registers a new user through the app's ApiClient and logs in as it (stored as LoginActivity does). */
    static UserBean newUser() {
        MallBackend be = TestBackend.attach();
        String phone = String.format("1366%07d", SEQ.incrementAndGet() % 10000000);
        ok(TestBackend.api().sendSmsCode(phone, "1").toBlocking().single());
        UserData reg = TestBackend.api().register(phone, "pass123", phone, be.lastSmsCode(phone), "", "1").toBlocking().single();
        assertEquals(reg.getMessage(), "10000", reg.getCode());
        return TestBackend.loginAs(phone, "pass123");
    }

    /** A user's tap: past the app's repeat-click window (ClickFilter, 500 ms), then a click. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("not clickable", v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric restarts the clock for every test while ClickFilter keeps its last-click times in a
     * static map, so a view clicked by an earlier test would stay blocked: start each test with none.
     */
    static void forgetClicks() {
        try {
            Field f = ClickFilter.class.getDeclaredField("lastClickTimes");
            f.setAccessible(true);
            ((SparseArray<?>) f.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the screen started, past the permission requests MainActivity makes at start. */
    static Intent nextStarted(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    static <T extends BaseBean> T ok(T bean) {
        assertEquals(bean.getMessage(), "10000", bean.getCode());
        return bean;
    }

    /** The backend's own record of a user (test-side setup: balance, membership, points, account period). */
    static JSONObject backendUser(int id) {
        try {
            MallBackend be = TestBackend.attach();
            Field f = MallBackend.class.getDeclaredField("store");
            f.setAccessible(true);
            Object store = f.get(be);
            Method m = store.getClass().getDeclaredMethod("user", int.class);
            m.setAccessible(true);
            synchronized (store) {
                return (JSONObject) m.invoke(store, id);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
