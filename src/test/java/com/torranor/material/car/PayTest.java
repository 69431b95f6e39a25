/*
 * Robolectric tests of the payment screen. Each test places an order or recharge through the API,
 * then opens the screen with an amount, order number and type. It taps pay and checks the route
 * taken (balance, third-party SDK, account-period repayment or expiry), the next screen started
 * and the backend pay status and balance. Endpoint recording and WeChat pool marks come from
 * CarSupport. tearDown stops recording and destroys the controller that open keeps.
 */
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
import com.torranor.material.module.mine.activity.MyOrderActivity;
import com.torranor.material.module.mine.activity.OrderDetailActivity;
import com.torranor.material.module.mine.activity.PayResultActivity;
import com.torranor.material.wxapi.WXPayEntryActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private PaySelectActivity screen;
    private ActivityController<PaySelectActivity> controller;

    @Before
    public void setUp() {
        TestBackend.attach();
    }

    @After
    public void tearDown() {
        // Called in every teardown, including tests that never asked for the endpoint list.
        CarSupport.stopRecording();
        // The controller stays null when a test fails before open.
        if (controller != null) {
            controller.destroy();
        }
    }

    /** A fresh user with the given balance and one unpaid 32.00 order (101 x1, freight collect), placed as ConfirmOrderActivity does. */
    private String unpaidOrder(double balance) {
        return order(balance, 0);
    }

    /**
     * Every user gets account-period settings, so the same helper can also create an
     * account-period order when accountPeriod is 1.
     */
    private String order(double balance, int accountPeriod) {
        UserBean user = CarSupport.newUser();
        CarSupport.backendUser(user.getId()).put("balance", balance);
        CarSupport.backendUser(user.getId()).put("periodType", 1);
        CarSupport.backendUser(user.getId()).put("periodLimit", 1000);
        CarSupport.addAddress();
        CarSupport.ok(TestBackend.api().addToCart(101, 1, 1011).toBlocking().single());
        List<OrderProductList> goods = CarSupport.wholeCart();
        // The first address returned as default is the one the order is calculated and placed
        // with.
        String addressId = CarSupport.ok(TestBackend.api().getDefaultAddress().toBlocking().single()).getData().get(0).getAddressId();
        CalculateOrder calc = CarSupport.ok(TestBackend.api().calculateOrder("0", 0, "0", user.getId(), "", goods, "0", addressId, "2", 2, 2, 2)
                .toBlocking().single());
        // createOrder is sent the real pay amount that calculateOrder returned, formatted, so the
        // order total matches the calculation: 32.00 for one unit with freight collect.
        return CarSupport.ok(TestBackend.api().createOrder("0", 0, "0", user.getId(), "", goods,
                NumberUtils.formatDoubleOrZero(calc.getData().getRealPayAmount()), addressId, "2", 2, 2, 2, accountPeriod).toBlocking().single())
                .getData().getOrderSn();
    }

    /**
     * The type goes into isRecharge. These tests use "1" for an order, "2" for a recharge and "3"
     * for an account-period repayment.
     */
    private PaySelectActivity open(double payMoney, String orderSn, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySelectActivity.class);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("isRecharge", type);
        controller = Robolectric.buildActivity(PaySelectActivity.class, intent).setup();
        screen = controller.get();
        return screen;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int payStatus(String sn) {
        // In these tests 0 means still unpaid and 1 paid.
        return CarSupport.ok(TestBackend.api().getPayStatus(sn).toBlocking().single()).getData().getPayStatus();
    }

    @Test
    public void balanceCoveringTheOrderPaysAndOpensTheOrderDetail() {
        String sn = unpaidOrder(100);
        open(32, sn, "1");
        // The label switches only after the screen has read the balance; 100 covers 32, so balance
        // payment is chosen.
        TestBackend.await(() -> "余额支付".equals(text(R.id.tvPay)));
        assertEquals("¥32.00", text(R.id.tvDeductionAccountBalance));
        // The list is taken once the screen is ready and before the tap. The asserts below check
        // which pay endpoint it holds afterwards.
        List<String> endpoints = CarSupport.recordEndpoints();
        TestBackend.tap(screen.findViewById(R.id.tvPay));
        Intent next = CarSupport.awaitStarted(screen, OrderDetailActivity.class.getName());
        assertEquals(1, payStatus(sn));
        assertEquals(sn, next.getStringExtra("orderId"));
        assertTrue(screen.isFinishing());
        // 100 − 32 = 68 left after paying from the balance.
        assertEquals(68.0, TestBackend.api().getUserById(currentUserId()).toBlocking().single().getData().getBalance(), 0.001);
        assertTrue(endpoints.contains("selectPayChannel"));
        assertFalse(endpoints.contains("selectPayAccountPeriod"));
    }

    private int currentUserId() {
        // Reads the user the app has stored as logged in, so it follows whoever the last helper
        // logged in.
        return com.torranor.material.util.PreferenceStore.getUser(RuntimeEnvironment.getApplication()).getId();
    }

    @Test
    public void alipayRunsItsSdkAndTheOrderStaysUnpaid() {
        String sn = unpaidOrder(10);
        open(32, sn, "1");
        // The balance of 10 is deducted first, leaving 32 − 10 = 22.00 for the SDK.
        TestBackend.await(() -> "22.00".equals(text(R.id.tvPayMoney)));
        assertEquals("¥10.00", text(R.id.tvDeductionAccountBalance));
        TestBackend.tap(screen.findViewById(R.id.tvPay));
        // Either toast ends the wait, and the order must stay unpaid in both cases.
        TestBackend.await(() -> {
            String t = ShadowToast.getTextOfLatestToast();
            return "支付失败".equals(t) || "支付已取消".equals(t);
        });
        assertEquals(0, payStatus(sn));
    }

    @Test
    public void accountPeriodRepaymentGoesToTheAccountPeriodEndpoint() {
        String sn = order(100, 1);
        // The order is cancelled before the repayment screen opens. Repaying with type "3" must
        // still mark it paid and empty the delayed-order list.
        CarSupport.ok(TestBackend.api().cancelOrder(sn).toBlocking().single());
        open(32, sn, "3");
        TestBackend.await(() -> "余额支付".equals(text(R.id.tvPay)));
        List<String> endpoints = CarSupport.recordEndpoints();
        TestBackend.tap(screen.findViewById(R.id.tvPay));
        TestBackend.await(() -> payStatus(sn) == 1);
        assertTrue(endpoints.contains("selectPayAccountPeriod"));
        assertFalse(endpoints.contains("selectPayChannel"));
        assertEquals(0, CarSupport.ok(TestBackend.api().getDelayOrders(1, 10).toBlocking().single()).getData().getList().size());
    }

    @Test
    public void anExpiredCountdownSendsTheUserToTheOrders() {
        String sn = unpaidOrder(0);
        open(32, sn, "1");
        TestBackend.await(() -> "32.00".equals(text(R.id.tvPayMoney)));
        // Advancing the main looper 31 minutes runs the screen's countdown past its end without
        // real waiting, so the next tap takes the expired path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        TestBackend.tap(screen.findViewById(R.id.tvPay));
        assertEquals("订单已失效", ShadowToast.getTextOfLatestToast());
        Intent next = CarSupport.nextStarted(screen);
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        // The orders list is opened with status 0.
        assertEquals(0, next.getIntExtra("status", -1));
    }

    @Test
    public void weChatRunsItsSdkItsCallbackReachesTheScreenAndTheOrderStaysUnpaid() {
        // Installing WeChat first lets the screen offer the WeChat option.
        CarSupport.installWeChat();
        String sn = unpaidOrder(0);
        open(32, sn, "1");
        TestBackend.await(() -> "32.00".equals(text(R.id.tvPayMoney)));
        TestBackend.tap(screen.findViewById(R.id.llWeChat));
        // The mark is taken just before the pay tap and given to awaitWeChatRequest along with the
        // order number.
        long mark = CarSupport.poolMark();
        TestBackend.tap(screen.findViewById(R.id.tvPay));
        CarSupport.awaitWeChatRequest(sn, mark);
        assertEquals("2010", CarSupport.payments(sn).get(0).getString("channel"));

        // Building the callback activity with result −1 delivers a failure to the still-open pay
        // screen. It shows a toast, stays open and leaves the order unpaid.
        Robolectric.buildActivity(WXPayEntryActivity.class, CarSupport.weChatPayResult(-1)).setup();
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, payStatus(sn));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRechargePaidByWeChatEndsInThePayResult() {
        CarSupport.installWeChat();
        CarSupport.newUser();
        // A recharge of 100 has its own order number and opens with type "2"; its amount shows as
        // 100.00 without waiting.
        String sn = CarSupport.ok(TestBackend.api().createCheerRechargeOrder("100").toBlocking().single()).getData().getOrderSn();
        open(100, sn, "2");
        assertEquals("100.00", text(R.id.tvPayMoney));
        TestBackend.tap(screen.findViewById(R.id.llWeChat));
        long mark = CarSupport.poolMark();
        TestBackend.tap(screen.findViewById(R.id.tvPay));
        CarSupport.awaitWeChatRequest(sn, mark);
        // The provider settles the payment before the success callback arrives, so the backend
        // already holds the recharge when the screen reacts.
        CarSupport.providerSettles(CarSupport.payments(sn).get(0).getString("payId"), true);

        Robolectric.buildActivity(WXPayEntryActivity.class, CarSupport.weChatPayResult(0)).setup();
        Intent result = CarSupport.awaitStarted(screen, PayResultActivity.class.getName());
        assertEquals("1", result.getStringExtra("isSucceed"));
        // The balance read after the result screen opens includes the settled 100.
        assertEquals(110.0, TestBackend.api().getUserById(currentUserId()).toBlocking().single().getData().getBalance(), 0.001);
    }
}
