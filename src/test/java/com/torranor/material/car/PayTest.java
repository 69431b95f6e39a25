package com.torranor.material.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.module.mine.activity.OrderDetailActivity;
import com.torranor.material.network.bean.CalculateOrder;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.NumberUtils;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private PaySelectActivity screen;

    @Before
    public void setUp() {
        TestBackend.attach();
        CarSupport.forgetClicks();
    }

    @After
    public void tearDown() {
        CarSupport.stopRecording();
    }

    /** A fresh user with the given balance and one unpaid 34.00 order (101 x1, freight collect), placed as ConfirmOrderActivity does. */
    private String unpaidOrder(double balance) {
        UserBean user = CarSupport.newUser();
        CarSupport.backendUser(user.getId()).put("balance", balance);
        CarSupport.addAddress();
        CarSupport.ok(TestBackend.api().addToCart(101, 1, 1011).toBlocking().single());
        List<OrderProductList> goods = CarSupport.wholeCart();
        String addressId = CarSupport.ok(TestBackend.api().getDefaultAddress().toBlocking().single()).getData().get(0).getAddressId();
        CalculateOrder calc = CarSupport.ok(TestBackend.api().calculateOrder("0", 0, "0", user.getId(), "", goods, "0", addressId, "2", 2, 2, 2)
                .toBlocking().single());
        return CarSupport.ok(TestBackend.api().createOrder("0", 0, "0", user.getId(), "", goods,
                NumberUtils.formatDoubleOrZero(calc.getData().getRealPayAmount()), addressId, "2", 2, 2, 2, 0).toBlocking().single())
                .getData().getOrderSn();
    }

    private PaySelectActivity open(double payMoney, String orderSn, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySelectActivity.class);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("isRecharge", type);
        screen = Robolectric.buildActivity(PaySelectActivity.class, intent).setup().get();
        return screen;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int payStatus(String sn) {
        return CarSupport.ok(TestBackend.api().getPayStatus(sn).toBlocking().single()).getData().getPayStatus();
    }

    @Test
    public void balanceCoveringTheOrderPaysAndOpensTheOrderDetail() {
        String sn = unpaidOrder(100);
        open(34, sn, "1");
        TestBackend.await(() -> "余额支付".equals(text(R.id.tvPay)));
        assertEquals("¥34.00", text(R.id.tvDeductionAccountBalance));
        List<String> endpoints = CarSupport.recordEndpoints();
        CarSupport.tap(screen.findViewById(R.id.tvPay));
        TestBackend.await(() -> payStatus(sn) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = CarSupport.nextStarted(screen);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sn, next.getStringExtra("orderId"));
        assertTrue(screen.isFinishing());
        assertEquals(66.0, TestBackend.api().getUserById(currentUserId()).toBlocking().single().getData().getBalance(), 0.001);
        assertTrue(endpoints.contains("selectPayChannel"));
        assertFalse(endpoints.contains("selectPayAccountPeriod"));
    }

    private int currentUserId() {
        return com.torranor.material.util.PreferenceStore.getUser(RuntimeEnvironment.getApplication()).getId();
    }

    @Test
    public void alipayRunsItsSdkAndTheOrderStaysUnpaid() {
        String sn = unpaidOrder(10);
        open(34, sn, "1");
        TestBackend.await(() -> "24.00".equals(text(R.id.tvPayMoney)));
        assertEquals("¥10.00", text(R.id.tvDeductionAccountBalance));
        CarSupport.tap(screen.findViewById(R.id.tvPay));
        TestBackend.await(() -> {
            String t = ShadowToast.getTextOfLatestToast();
            return "支付失败".equals(t) || "支付已取消".equals(t);
        });
        assertEquals(0, payStatus(sn));
    }
}
