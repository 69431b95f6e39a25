/*
 * Checks the mine tab of the main screen for the seeded member: name, masked phone, points balance
 * and the count of orders awaiting receipt must match the backend, and tapping that order entry
 * must start MyOrderActivity. openMineTab is also used by MineEntriesTest to build the main screen
 * and switch to this tab.
 */
package com.torranor.material.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.mine.activity.MyOrderActivity;
import com.torranor.material.module.mine.fragment.MineFragment;
import com.torranor.material.network.bean.OrderNumBean;
import com.torranor.material.network.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        TestBackend.attach();
    }

    static MainActivity openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFlows.tap(main.findViewById(R.id.ll_mine));
        // Runs the main looper again so work queued while the tab was set up has run before
        // callers read its views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void mineTabShowsTheUserAndOrderCounts() {
        UserBean user = TestBackend.loginAs("13800000001", "member123");
        // Counts are read from the API first, so the waited-for text is compared with live backend
        // data.
        OrderNumBean.DataBean counts = TestBackend.api().getOrderCount().toBlocking().single().getData();
        MainActivity main = openMineTab();
        TextView name = main.findViewById(R.id.tv_user_name);
        TextView phone = main.findViewById(R.id.tv_user_phone);
        TextView get = main.findViewById(R.id.tv_num_pre_get);
        // The tab fills the count asynchronously, so the wait is on it and the other fields are
        // asserted once it has arrived.
        TestBackend.await(() -> String.valueOf(counts.getNotReceivedOrder()).equals(get.getText().toString()));
        assertEquals(user.getNickname(), name.getText().toString());
        // The phone 13800000001 shows with its middle four digits masked: 138****0001.
        assertEquals("138****0001", phone.getText().toString());
        assertEquals(user.getIntegralBalance(), ((TextView) main.findViewById(R.id.tv_integral_mine)).getText().toString());

        MineFlows.tap(main.findViewById(R.id.ll_order_get));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
    }
}
