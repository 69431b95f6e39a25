/*
 * Checks the account-period screen after the seeded member places one account-period order: the
 * remaining and used amounts must match what the API reports, the total must be a fixed figure,
 * and the new order's number must appear in the list.
 */
package com.torranor.material.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.mine.activity.DelayOrderActivity;
import com.torranor.material.network.bean.DelayOrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayOrderTest {

    @Before
    public void setUp() {
        TestBackend.attach();
        TestBackend.loginAs("13800000001", "member123");
    }

    @Test
    public void accountPeriodShowsTotalsAndTheOutstandingOrders() {
        // Period 1 makes this an account-period order, so it is one of the orders this screen
        // lists.
        String sn = MineFlows.placeOrder(1);
        DelayOrderInfo.DataBean info = TestBackend.api().getDelayOrders(1, 10).toBlocking().single().getData();
        DelayOrderActivity delay = Robolectric.buildActivity(DelayOrderActivity.class).setup().get();
        TextView total = delay.findViewById(R.id.tv_delay_total);
        // The total only starts with ¥ once the asynchronous load has filled it in, so this wait
        // guards the assertions below.
        TestBackend.await(() -> total.getText().toString().startsWith("¥"));
        // The total is a fixed figure of the seeded account rather than one read from the API.
        assertEquals("¥5000", total.getText().toString());
        assertEquals("¥" + info.getBalance(), ((TextView) delay.findViewById(R.id.tv_delay_remain)).getText().toString());
        assertEquals("¥" + info.getOrderAmount(), ((TextView) delay.findViewById(R.id.tv_delay_used)).getText().toString());
        // The order list loads separately, so its row is waited for on its own.
        TestBackend.await(() -> MineFlows.findText(delay.getWindow().getDecorView(), "订单号 " + sn) != null);
    }
}
