/*
 * Robolectric tests of the order confirmation screen, run against TestBackend. Each test first
 * builds a user, an address and a cart through the API, then opens the screen on the whole cart.
 * It waits for the screen's replies to land in its views, then taps and checks totals, the next
 * screen started and the order left on the backend. open stores the screen and its controller in
 * fields, which text and awaitText read and tearDown destroys.
 */
package com.torranor.material.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.car.activity.ConfirmOrderActivity;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.event.IntValue;
import com.torranor.material.module.mine.activity.AddressActivity;
import com.torranor.material.module.mine.activity.AddressAddActivity;
import com.torranor.material.module.mine.activity.CouponActivity;
import com.torranor.material.module.mine.activity.MyOrderActivity;
import com.torranor.material.network.bean.DelayOrderInfo;
import com.torranor.material.network.bean.OrderDetail;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.UserBean;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {

    /**
     * Set by open and read by text; each test opens the screen exactly once.
     */
    private ConfirmOrderActivity screen;
    private ActivityController<ConfirmOrderActivity> controller;

    @Before
    public void setUp() {
        TestBackend.attach();
    }

    @After
    public void tearDown() {
        // The controller stays null when a test fails before open, so the guard stops tearDown
        // from throwing over the real failure.
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Opens the screen as CarFragment does: the checked goods, no address, isMaxPrice for non-members. */
    private ConfirmOrderActivity open(List<OrderProductList> goods, boolean isMaxPrice) {
        // Putting the address as an explicit null leaves the screen to find the user's address
        // itself, which is why tests wait for the contact name to appear.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        intent.putExtra("list", (Serializable) goods);
        intent.putExtra("address", (Serializable) null);
        intent.putExtra("isMaxPrice", isMaxPrice);
        // setup() carries the activity through create, start, resume and visible, so the screen is
        // live when open returns, but anything it loads arrives later.
        controller = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup();
        screen = controller.get();
        return screen;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void awaitText(int id, String expected) {
        // Polls rather than asserts because the screen fills its text fields from backend replies
        // after open has returned.
        TestBackend.await(() -> expected.equals(text(id)));
    }

    @Test
    public void deliveryTypesRecalculateAndConfirmingOpensPayment() {
        CarSupport.newUser();
        CarSupport.addAddress();
        // Quantity 2 of product 101, so the goods come to 2 × 32.00 = 64.00 in the totals below.
        CarSupport.ok(TestBackend.api().addToCart(101, 2, 1011).toBlocking().single());
        open(CarSupport.wholeCart(), true);
        awaitText(R.id.tv_name, "李四");
        // the first calculation (address, freight, then totals) has answered before the user picks
        TestBackend.await(() -> !"明细".equals(text(R.id.tv_all_money)));

        // Logistics: 79.00 total with 15.00 freight, that is 64.00 of goods plus 15.00. Express
        // then drops the freight from the total, leaving 64.00.
        TestBackend.tap(screen.findViewById(R.id.rl_order_logistics));
        awaitText(R.id.tv_all_money, "79.00");
        assertEquals("15.00元", text(R.id.tv_freight));
        TestBackend.tap(screen.findViewById(R.id.rl_order_express));
        awaitText(R.id.tv_all_money, "64.00");
        assertEquals("运费到付", text(R.id.tv_freight));
        // Self pickup shows the pickup address in the freight field instead of an amount.
        TestBackend.tap(screen.findViewById(R.id.rl_order_self));
        awaitText(R.id.tv_freight, "浙江省杭州市西湖区建材仓库1号");

        // Confirming creates the order and finishes the screen. The payment intent carries the
        // self-pickup total, 64.00, and type "1".
        TestBackend.tap(screen.findViewById(R.id.tv_order_confirm));
        TestBackend.await(() -> screen.isFinishing());
        Intent next = CarSupport.nextStarted(screen);
        assertEquals(PaySelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("isRecharge"));
        assertEquals(64.0, next.getDoubleExtra("payMoney", 0), 0.001);
        // Reading the order back from the backend shows it was really created with status 1, not
        // only that an intent was sent.
        OrderDetail order = CarSupport.ok(TestBackend.api().getOrderDetail(next.getStringExtra("orderSn")).toBlocking().single());
        assertEquals(1, order.getData().getStatus());
    }

    @Test
    public void withoutAnAddressThePromptOpensAddingOneAndTheNewAddressIsUsed() {
        CarSupport.newUser();
        CarSupport.ok(TestBackend.api().addToCart(101, 1, 1011).toBlocking().single());
        open(CarSupport.wholeCart(), true);
        TextView prompt = screen.findViewById(R.id.tv_select_address);
        // The prompt only becomes visible once the screen knows the user has no address, so the
        // tap waits for it.
        TestBackend.await(() -> prompt.getVisibility() == View.VISIBLE);
        TestBackend.tap(prompt);
        Intent next = CarSupport.nextStarted(screen);
        assertEquals(AddressAddActivity.class.getName(), next.getComponent().getClassName());

        // what AddressAddActivity does on save: the address is stored, then IntValue is posted
        CarSupport.addAddress();
        EventBus.getDefault().post(new IntValue(1));
        awaitText(R.id.tv_name, "李四");
        // With the new address loaded the prompt hides, and the address block now opens the
        // address list rather than the add form.
        assertEquals(View.GONE, prompt.getVisibility());
        TestBackend.tap(screen.findViewById(R.id.ll_address));
        assertEquals(AddressActivity.class.getName(), CarSupport.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void couponPickedOnTheCouponScreenAndPointsAreDeducted() {
        UserBean user = CarSupport.newUser();
        CarSupport.addAddress();
        // The offset keeps each user's two coupon numbers apart: user 123456 gets 823456 here and
        // 923456 below.
        CarSupport.giveCoupon(user.getId(), 800000 + user.getId() % 100000, 10, 100);
        CarSupport.giveCoupon(user.getId(), 900000 + user.getId() % 100000, 20, 100);
        CarSupport.backendUser(user.getId()).put("integral", 1000);
        // Logging in after the backend edits makes the session start with the coupons and 1000
        // points already in place.
        TestBackend.loginAs(user.getPhone(), "pass123");
        CarSupport.ok(TestBackend.api().addToCart(101, 4, 1011).toBlocking().single());
        open(CarSupport.wholeCart(), true);
        awaitText(R.id.tv_name, "李四");
        TestBackend.tap(screen.findViewById(R.id.rl_order_self));
        // Self pickup has no freight: 4 × 32.00 = 128.00, less the 20 coupon applied by default,
        // gives 108.00.
        awaitText(R.id.tv_all_money, "108.00");
        // none picked: the largest coupon is applied and shown
        assertEquals("￥20", text(R.id.tv_coupon));

        TestBackend.tap(screen.findViewById(R.id.tv_coupon));
        Intent couponIntent = CarSupport.nextStarted(screen);
        assertEquals(CouponActivity.class.getName(), couponIntent.getComponent().getClassName());
        // The started intent is only recorded, so the coupon screen is built from it by hand.
        // Picking a row finishes it and the confirm screen receives the choice.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, couponIntent).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // Scrolling first makes row 1 laid out, so it has a view holder to tap.
        list.scrollToPosition(1);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        TestBackend.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_bg));
        assertTrue(coupons.isFinishing());
        // 128.00 − 10 = 118.00, so row 1 holds the 10 coupon.
        awaitText(R.id.tv_all_money, "118.00");

        // 1000 points: the screen offers 100 yuan, and 100 is deducted
        assertEquals("（可抵扣100.0元）", text(R.id.tv_integral_can_use));
        TestBackend.tap(screen.findViewById(R.id.iv_integral));
        // Turning points on takes the offered 100.00 off: 118.00 − 100.00 = 18.00.
        awaitText(R.id.tv_all_money, "18.00");

        // Tapping the total opens the price breakdown dialog, which must agree with the screen on
        // the deduction and the amount to pay.
        TestBackend.tap(screen.findViewById(R.id.tv_all_money));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        assertEquals("-￥ 100.00", ((TextView) detail.findViewById(R.id.tv_order_cash_integral)).getText().toString());
        assertEquals("18.00", ((TextView) detail.findViewById(R.id.tv_real_pay)).getText().toString());
    }

    @Test
    public void accountPeriodConfirmsAndGoesToTheOrders() {
        UserBean user = CarSupport.newUser();
        CarSupport.addAddress();
        // With account-period settings on the backend user, the screen shows the pay-way row.
        CarSupport.backendUser(user.getId()).put("periodType", 1);
        CarSupport.backendUser(user.getId()).put("periodLimit", 1000);
        TestBackend.loginAs(user.getPhone(), "pass123");
        CarSupport.ok(TestBackend.api().addToCart(101, 1, 1011).toBlocking().single());
        open(CarSupport.wholeCart(), true);
        awaitText(R.id.tv_name, "李四");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_pay_way).getVisibility());
        TestBackend.tap(screen.findViewById(R.id.rl_order_express));
        // Express on one unit: 32.00 with freight collect.
        awaitText(R.id.tv_all_money, "32.00");
        TestBackend.tap(screen.findViewById(R.id.rl_order_delay));
        TestBackend.tap(screen.findViewById(R.id.tv_order_confirm));
        // With the delayed option chosen, confirming first asks in a dialog; its right button
        // places the order.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        TestBackend.tap(confirm.findViewById(R.id.tv_right_choice));
        TestBackend.await(() -> screen.isFinishing());
        Intent next = CarSupport.nextStarted(screen);
        // An account-period order goes to the orders list, not to payment.
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        DelayOrderInfo period = CarSupport.ok(TestBackend.api().getDelayOrders(1, 10).toBlocking().single());
        // The single delayed order on the backend shows the order was created on account.
        assertEquals(1, period.getData().getList().size());
    }
}
