package com.torranor.material.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torranor.material.TestBackend;
import com.torranor.material.network.bean.OrderProduct;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.UserData;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Small helpers shared by the mine tests: orders made through the app's ApiClient, view lookups. */
final class MineFlows {

    private MineFlows() {
    }

    /** As the member 1001 (logged in): one unit of SKU 1061 to address 2001 by logistics 2 (no freight). */
    static String placeOrder() {
        return placeOrder(0);
    }

    /** period 1: an account-period order (status 2, to settle later). */
    static String placeOrder(int period) {
        return placeOrder(period, line(106, 1061, 1, null, null));
    }

    /** An order line: goods, or with a package (meal) id and type one of that package's goods. */
    static OrderProduct line(int productId, int skuId, int quantity, String mealId, String mealTypeId) {
        OrderProduct p = new OrderProduct();
        p.setProductId(productId);
        p.setProductSkuId(skuId);
        p.setQuantity(quantity);
        p.setMealProductId(mealId);
        p.setMealProductTypeId(mealTypeId);
        return p;
    }

    /** As the member 1001 (logged in): these lines to address 2001 by logistics 2 (no freight). */
    static String placeOrder(int period, OrderProduct... lines) {
        OrderProductList group = new OrderProductList();
        group.setFirstClassifyId(2);
        group.setOrderProductList(Arrays.asList(lines));
        List<OrderProductList> dtos = new ArrayList<>(Collections.singletonList(group));
        String sn = TestBackend.api().createOrder("0", 0, "0", 1001, "", dtos, "", "2001", "1", 2, 0, 0, period)
                .toBlocking().single().getData().getOrderSn();
        return sn;
    }

    /** An order of the member 1001, paid from the balance and shipped by the warehouse hook: status 4. */
    static String placeShippedOrder() {
        String sn = placeOrder();
        String code = TestBackend.api().selectPayChannel(sn, "", "2000").toBlocking().single().getCode();
        assertEquals("10000", code);
        TestBackend.attach().shipOrder(sn);
        return sn;
    }

    /** Moves the backend's record of an order's creation back by days (its store is package-private, so reflectively). */
    static void ageOrder(String sn, int days) {
        Object store = TestBackend.store();
        synchronized (store) {
            try {
                Method order = store.getClass().getDeclaredMethod("order", String.class);
                order.setAccessible(true);
                JSONObject o = (JSONObject) order.invoke(store, sn);
                o.put("createTime", o.getLongValue("createTime") - days * 86400000L);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    static int orderStatus(String sn) {
        return TestBackend.api().getOrderDetail(sn).toBlocking().single().getData().getStatus();
    }

    /** A freshly registered user, logged in (stored as LoginActivity does). */
    static String freshUser() {
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        TestBackend.api().sendSmsCode(phone, "1").toBlocking().single();
        UserData d = TestBackend.api().register("", "pass1234", phone, TestBackend.attach().lastSmsCode(phone), "", "")
                .toBlocking().single();
        assertEquals(d.getMessage(), "10000", d.getCode());
        TestBackend.loginAs(phone, "pass1234");
        return phone;
    }

    /** The first view under root showing exactly this text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap as the user makes it: the click, then the main looper runs what it posted. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's ClickFilter (500 ms per view id) pass the same view again. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }
}
