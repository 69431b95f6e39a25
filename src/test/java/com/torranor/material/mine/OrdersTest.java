/*
 * Drives the order list, order detail and comment screens under Robolectric against the test
 * backend with the seeded member logged in. Orders are placed, paid, shipped, aged or confirmed
 * through MineFlows and the backend directly; each test then opens MyOrderActivity on one status
 * tab (the status extra) or the detail screen and taps the order's buttons. footerOf finds an
 * order's footer row, which holds its action buttons, and outcomes are checked through started
 * intents, toasts and the order status the API then reports.
 */
package com.torranor.material.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.event.IntWrapper;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.module.mine.activity.CommentActivity;
import com.torranor.material.module.mine.activity.MyOrderActivity;
import com.torranor.material.module.mine.activity.OrderDetailActivity;
import com.torranor.material.network.bean.OrderListItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() {
        TestBackend.attach();
        TestBackend.loginAs("13800000001", "member123");
    }

    /** The footer row (header position + 1) of the order shown with this number. */
    private static View footerOf(Activity activity, String sn) {
        // A one-element array lets the lambda store the found view, since a lambda can only
        // capture effectively final locals.
        View[] number = new View[1];
        TestBackend.await(() -> (number[0] = MineFlows.findText(activity.getWindow().getDecorView(), sn)) != null);
        View row = number[0];
        // Climbs to the list's direct child, the header row that shows the order number.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        // Each order takes a header row followed by its footer row, so the footer sits one adapter
        // position below.
        int position = list.getChildAdapterPosition(row);
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(position + 1);
        return (footer != null ? footer : TestBackend.row(list, position + 1)).itemView; // below the screen: bound as the list would
    }

    private static double cartTotal() {
        return TestBackend.api().getCartTotal().toBlocking().single().getData().getTotalCartAmount();
    }

    @Test
    public void unpaidOrderTabPaysAndCancels() {
        // placeOrder() leaves the order unpaid, so it lists on the status 1 tab.
        String sn = MineFlows.placeOrder();
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("status", 1)).setup().get();
        View footer = footerOf(activity, sn);

        MineFlows.tap(footer.findViewById(R.id.tv_confirm));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySelectActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(sn, pay.getStringExtra("orderSn"));
        assertEquals("1", pay.getStringExtra("isRecharge"));

        // On this tab tv_watch_detail cancels the order; the backend then reports status 6.
        MineFlows.tap(footer.findViewById(R.id.tv_watch_detail));
        TestBackend.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, MineFlows.orderStatus(sn));
    }

    @Test
    public void shippedOrderTabBuysAgainAndConfirmsReceipt() {
        // Paid from the balance and shipped, so the order lists on the status 3 tab.
        String sn = MineFlows.placeShippedOrder();
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("status", 3)).setup().get();
        View footer = footerOf(activity, sn);

        // The cart total before the reorder, so a rise can be checked without knowing the cart's
        // contents.
        double cartBefore = cartTotal();
        MineFlows.tap(footer.findViewById(R.id.tv_watch_detail));
        // the reorder's toast, then the list reload that follows it ends with the loading dialog gone
        TestBackend.await(() -> "商品已加入购物车".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(cartTotal() > cartBefore);

        // The reload rebinds the list, so the footer is looked up again rather than reusing the
        // old view.
        footer = footerOf(activity, sn);
        MineFlows.tap(footer.findViewById(R.id.ll_footer));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(sn, detail.getStringExtra("orderId"));

        MineFlows.tap(footer.findViewById(R.id.tv_confirm));
        // tv_right_choice confirms the dialog that tv_confirm opened; the backend then reports
        // status 5.
        MineFlows.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_choice));
        TestBackend.await(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, MineFlows.orderStatus(sn));
    }

    @Test
    public void deliveredAccountPeriodOrderOffersThePeriodPaymentUntilItsDueDate() {
        String sn = MineFlows.placeOrder(1);
        // Shipping moves the unpaid period order onto the status 3 tab.
        TestBackend.attach().shipOrder(sn);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("status", 3)).setup().get();
        View footer = footerOf(activity, sn);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_pay_delay).getVisibility());
        String left = ((TextView) footer.findViewById(R.id.tv_timer)).getText().toString();
        assertTrue(left, left.matches("29天23:59:\\d\\d")); // the seed's 30-day account period

        MineFlows.tap(footer.findViewById(R.id.tv_pay_delay));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySelectActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(sn, pay.getStringExtra("orderSn"));
        // The period payment passes isRecharge 3, where the unpaid tab's pay button passes 1.
        assertEquals("3", pay.getStringExtra("isRecharge"));

        // Backdating creation by 31 days puts the order past the 30-day period, so the detail
        // shows it overdue and hides the countdown.
        MineFlows.ageOrder(sn, 31);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", sn)).setup().get();
        TestBackend.await(() -> "订单已逾期".equals(((TextView) detail.findViewById(R.id.tv_pay_time_desc)).getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_timer).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void receivedOrderCommentFromTheListOffersEachGoodsAndThePackage() {
        // Two plain goods plus two goods of package 602 (type 703); the comment list gives the
        // package one entry, hence three entries below.
        String sn = MineFlows.placeOrder(1, MineFlows.line(106, 1061, 1, null, null), MineFlows.line(108, 1081, 1, null, null),
                MineFlows.line(101, 1011, 10, "602", "703"), MineFlows.line(103, 1031, 10, "602", "703"));
        TestBackend.attach().shipOrder(sn);
        assertEquals("10000", TestBackend.api().payOrder(sn).toBlocking().single().getCode()); // the app's confirm-receipt call
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("status", 4)).setup().get();
        MineFlows.tap(footerOf(activity, sn).findViewById(R.id.tv_confirm));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        List<OrderListItem> entries = (List<OrderListItem>) next.getSerializableExtra("list");
        assertEquals(new HashSet<>(Arrays.asList("PPR 热熔弯头", "公牛 五孔插座", "砌墙套餐 标准版")),
                entries.stream().map(OrderListItem::getProductName).collect(Collectors.toSet()));
        assertEquals(3, entries.size());

        for (OrderListItem goods : entries) { // the goods are reviewed first, the package below as the last
            if (!"602".equals(goods.getMealProductId())) {
                assertEquals("10000", TestBackend.api().submitEvaluation(sn, "", goods.getProductId(), goods.getProductSkuId(), "好", "", "", "")
                        .toBlocking().single().getCode());
            }
        }
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        // Finds the package entry by meal id 602; get() throws if there is none, which fails the
        // test.
        int pkg = entries.indexOf(entries.stream().filter(e -> "602".equals(e.getMealProductId())).findFirst().get());
        EventBus.getDefault().post(new IntWrapper(pkg)); // what the entry's row in the choice popup posts
        ((EditText) comment.findViewById(R.id.et_comment)).setText("划算");
        MineFlows.tap(comment.findViewById(R.id.tv_right));
        TestBackend.await(() -> comment.findViewById(R.id.ll_comment_success).getVisibility() == View.VISIBLE);
        MineFlows.tap(comment.findViewById(R.id.iv_back));
        // With every entry reviewed, the order leaves the status 4 list once the comment screen is
        // closed.
        TestBackend.await(() -> MineFlows.findText(activity.getWindow().getDecorView(), sn) == null); // gone from 待评价
    }

    @Test
    public void detailConfirmsReceiptThenTheCommentIsSubmitted() {
        String sn = MineFlows.placeShippedOrder();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", sn)).setup().get();
        // tv_confirm is waited for both shown and labelled 确认收货, because the same button is
        // relabelled after receipt.
        TestBackend.await(() -> detail.findViewById(R.id.tv_confirm).isShown()
                && "确认收货".equals(((android.widget.TextView) detail.findViewById(R.id.tv_confirm)).getText().toString()));
        MineFlows.tap(detail.findViewById(R.id.tv_confirm));
        MineFlows.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_choice));
        // Waits for both the backend status and the button's new label, since the screen reloads
        // after the call.
        TestBackend.await(() -> MineFlows.orderStatus(sn) == 5
                && !"确认收货".equals(((android.widget.TextView) detail.findViewById(R.id.tv_confirm)).getText().toString()));

        // A second tap on tv_confirm within 500 ms would be filtered, so the clock moves on 600 ms
        // first.
        MineFlows.later();
        // After receipt the same button opens the comment screen.
        MineFlows.tap(detail.findViewById(R.id.tv_confirm));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        // The success panel starts hidden, so its showing later proves the submission went
        // through.
        assertEquals(View.GONE, comment.findViewById(R.id.ll_comment_success).getVisibility());
        ((EditText) comment.findViewById(R.id.et_comment)).setText("好用");
        MineFlows.tap(comment.findViewById(R.id.tv_right));
        TestBackend.await(() -> comment.findViewById(R.id.ll_comment_success).getVisibility() == View.VISIBLE);
        // Commenting leaves the order status at 5.
        assertEquals(5, MineFlows.orderStatus(sn));
    }
}
