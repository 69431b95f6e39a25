package com.torranor.material.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.torranor.material.TestBackend;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.api.MaterialApi;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.ThreadPoolHelper;
import com.torranor.material.wxapi.WXPayEntryActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import mall.backend.MallBackend;

import org.robolectric.RuntimeEnvironment;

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

    /** The next activity the screen started, past the permission requests MainActivity makes at start. */
    static Intent nextStarted(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Waits (as the user would) until the screen has started an activity of that class, and returns its intent. */
    static Intent awaitStarted(Activity activity, String className) {
        Intent[] found = new Intent[1];
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && className.equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** How many tasks the app's pool thread has finished so far (taken before tapping pay). */
    static long poolMark() {
        return ThreadPoolHelper.getInstance().getExecutor().getCompletedTaskCount();
    }

    /**
     * Waits until the screen has its payment (created at the backend) and has run the WeChat SDK's
     * sendReq on the app's pool thread (with no key the SDK opens nothing and WeChat never answers).
     */
    static void awaitWeChatRequest(String orderSn, long poolMark) {
        ThreadPoolExecutor pool = ThreadPoolHelper.getInstance().getExecutor();
        TestBackend.await(() -> !payments(orderSn).isEmpty() && pool.getCompletedTaskCount() > poolMark
                && pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    }

    static <T extends BaseBean> T ok(T bean) {
        assertEquals(bean.getMessage(), "10000", bean.getCode());
        return bean;
    }

    /** A Hangzhou address (the only province with delivery), the user's default. */
    static void addAddress() {
        ok(TestBackend.api().addAddress("李四", "13900000000", 1, 330000, 330100, 330102, "文一路 1 号", "工地A").toBlocking().single());
    }

    /** The whole cart as CarFragment hands it to ConfirmOrderActivity when every row is checked. */
    static List<OrderProductList> wholeCart() {
        return TestBackend.orderLines(ok(TestBackend.api().getCartGoods().toBlocking().single()));
    }

    /** Gives the user a usable coupon (test-side setup of the backend's records). */
    static void giveCoupon(int userId, int couponId, double amount, double requirAmount) {
        JSONObject cp = new JSONObject(true);
        cp.put("id", couponId);
        cp.put("userId", userId);
        cp.put("name", "满" + (int) requirAmount + "减" + (int) amount);
        cp.put("couponAmount", amount);
        cp.put("requirAmount", requirAmount);
        cp.put("startTime", "2024-01-01");
        cp.put("endTime", "2099-12-31");
        cp.put("status", 1);
        synchronized (TestBackend.store()) {
            ((JSONArray) TestBackend.storeField("coupons")).add(cp);
        }
    }

    /**
     * Records which MaterialApi endpoints the app's ApiClient calls until the returned list's owner
     * calls stopRecording (the ApiClient is shared by the whole test JVM).
     */
    static List<String> recordEndpoints() {
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        MaterialApi real = apiService();
        setApiService((MaterialApi) Proxy.newProxyInstance(MaterialApi.class.getClassLoader(), new Class<?>[]{MaterialApi.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    try {
                        return method.invoke(real, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
        recorded = real;
        return calls;
    }

    static void stopRecording() {
        if (recorded != null) {
            setApiService(recorded);
            recorded = null;
        }
    }

    private static MaterialApi recorded;

    private static MaterialApi apiService() {
        try {
            Field f = ApiClient.class.getDeclaredField("apiService");
            f.setAccessible(true);
            return (MaterialApi) f.get(TestBackend.api());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setApiService(MaterialApi service) {
        try {
            Field f = ApiClient.class.getDeclaredField("apiService");
            f.setAccessible(true);
            f.set(TestBackend.api(), service);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts WeChat on the device: its package, signed with the certificate the SDK checks for. */
    static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        try {
            Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            cert.setAccessible(true);
            wechat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The intent WeChat sends back to the app's WXPayEntryActivity with a payment result (PayResp). */
    static Intent weChatPayResult(int errCode) {
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x28000000;
        String pkg = "com.tencent.mm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", pkg);
        try {
            // the SDK's own checksum over the message
            Method sum = Class.forName("com.tencent.mm.opensdk.channel.a.a").getMethod("a", String.class, int.class, String.class);
            intent.putExtra("_mmessage_checksum", (byte[]) sum.invoke(null, content, sdkVersion, pkg));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        intent.putExtra("_wxapi_command_type", 5);
        intent.putExtra("_wxapi_baseresp_errcode", errCode);
        return intent;
    }

    /** The backend's payments for an order or recharge number (test side). */
    static List<JSONObject> payments(String orderSn) {
        synchronized (TestBackend.store()) {
            List<JSONObject> r = new ArrayList<>();
            for (Object o : (JSONArray) TestBackend.storeField("payments")) {
                if (orderSn.equals(((JSONObject) o).getString("orderSn"))) {
                    r.add((JSONObject) o);
                }
            }
            return r;
        }
    }

    /** The payment provider reports the payment: only test code may mark one paid. */
    static void providerSettles(String payId, boolean paid) {
        Object store = TestBackend.store();
        synchronized (store) {
            try {
                Method settle = Class.forName("mall.backend.ShopApi").getDeclaredMethod("settle", store.getClass(), String.class, boolean.class);
                settle.setAccessible(true);
                settle.invoke(null, store, payId, paid);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The backend's own record of a user (test-side setup: balance, membership, points, account period). */
    static JSONObject backendUser(int id) {
        try {
            Object store = TestBackend.store();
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
