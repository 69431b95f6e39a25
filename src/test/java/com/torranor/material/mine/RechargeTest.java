/*
 * Drives the recharge screen and its log under Robolectric, with API calls going to the backend
 * attached before each test. Each way of picking an amount is covered: a typed amount, a tier grid
 * item, a fixed button and the calculator dialog. Each must start PaySelectActivity with the
 * recharge extras, and the input checks must answer with a toast first. Activities answer taps
 * through asynchronous requests, so results are polled with TestBackend.await and never read
 * straight after a tap.
 */
package com.torranor.material.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.module.mine.activity.RechargeActivity;
import com.torranor.material.module.mine.activity.RechargeListActivity;
import com.torranor.material.network.bean.UserBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Before
    public void setUp() {
        // Runs before each test so the activities' requests reach the backend and not a real
        // server.
        TestBackend.attach();
    }

    /**
     * Polls until the activity has started another one and returns that intent.
     * getNextStartedActivity removes the intent it returns, so each start is seen once and a later
     * call waits for the next start. The one-slot array lets the lambda hand its value out,
     * because a lambda may only capture effectively final locals.
     */
    private static Intent awaitStarted(RechargeActivity activity) {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void customAmountAfterTheAgreementCreatesARechargeAndGoesToPay() {
        // Gives the test a user of its own; the returned phone is not needed here.
        MineFlows.freshUser();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("300");
        // The agreement is ticked before tapping recharge, because without it the screen toasts
        // and starts nothing, as the next test shows.
        MineFlows.tap(recharge.findViewById(R.id.iv_agreement));
        MineFlows.tap(recharge.findViewById(R.id.tv_recharge));
        Intent pay = awaitStarted(recharge);
        assertEquals(PaySelectActivity.class.getName(), pay.getComponent().getClassName());
        // "2" is the extra that marks a recharge, and payMoney carries the typed 300 as a double.
        assertEquals("2", pay.getStringExtra("isRecharge"));
        assertEquals(300d, pay.getDoubleExtra("payMoney", 0), 0.001);
        // Reads the order just created back from the backend and expects pay status 0, because
        // nothing was paid. Appending "" turns the status into a string for the comparison.
        assertEquals("0", TestBackend.api().getPayStatus(pay.getStringExtra("orderSn")).toBlocking().single().getData().getPayStatus() + "");
    }

    @Test
    public void rechargeRefusesAnEmptyAmountAndAnUnagreedAgreement() {
        MineFlows.freshUser();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Nothing is typed and the agreement is unticked, so the amount check runs first and its
        // toast is the latest.
        MineFlows.tap(recharge.findViewById(R.id.tv_recharge));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // A fixed-amount button needs no typed amount, so the check it reaches is the agreement's.
        MineFlows.tap(recharge.findViewById(R.id.btn_recharge_5000));
        assertEquals("请先同意共享仓充值合作协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tierGridsFixedButtonCalculatorAndLog() {
        // Logs in a seeded account and keeps its UserBean, whose id later ties an inserted
        // recharge record to this member.
        UserBean member = TestBackend.loginAs("13800000001", "member123");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        GridView gold = recharge.findViewById(R.id.recyclerViewGold);
        GridView platinum = recharge.findViewById(R.id.recyclerPlatinum);
        GridView diamond = recharge.findViewById(R.id.recyclerDiamond);
        // The grids fill asynchronously. Only gold is waited for, so platinum and diamond are
        // expected to be filled by the time gold holds its 2 items.
        TestBackend.await(() -> gold.getAdapter().getCount() == 2);
        assertEquals(1, platinum.getAdapter().getCount());
        assertEquals(1, diamond.getAdapter().getCount());
        // performItemClick with a null view and id 0 runs the grid's item listener for position 0,
        // its only item, which should lead to a 5000 payment.
        platinum.performItemClick(null, 0, 0);
        Intent cheer = awaitStarted(recharge);
        assertEquals("2", cheer.getStringExtra("isRecharge"));
        assertEquals(5000d, cheer.getDoubleExtra("payMoney", 0), 0.001);

        // The grid's intent was already taken by awaitStarted, so the next call waits for the
        // intent from this button.
        MineFlows.tap(recharge.findViewById(R.id.btn_recharge_10000));
        Intent pay = awaitStarted(recharge);
        assertEquals(PaySelectActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(10000d, pay.getDoubleExtra("payMoney", 0), 0.001);

        // The custom-quota link opens the calculator as a dialog, so it is picked up as the latest
        // dialog.
        MineFlows.tap(recharge.findViewById(R.id.tv_custom_quota));
        Dialog calculator = ShadowDialog.getLatestDialog();
        ((EditText) calculator.findViewById(R.id.etInputNumber)).setText("1000");
        MineFlows.tap(calculator.findViewById(R.id.tv_calculate));
        TextView result = calculator.findViewById(R.id.tvCalculateResult);
        // The result is filled in asynchronously, so the test polls for its leading digits. The
        // typed 1000 is then expected to be copied into the recharge field.
        TestBackend.await(() -> result.getText().toString().startsWith("1050"));
        assertEquals("1000", ((EditText) recharge.findViewById(R.id.et_recharge)).getText().toString());

        MineFlows.tap(recharge.findViewById(R.id.tv_title_right));
        // Read without polling, because this start follows the tap with no request in between.
        Intent log = shadowOf(recharge).getNextStartedActivity();
        assertEquals(RechargeListActivity.class.getName(), log.getComponent().getClassName());
        RechargeListActivity list = Robolectric.buildActivity(RechargeListActivity.class, log).setup().get();
        // The empty picture shows while the backend holds no recharge for this member.
        TestBackend.await(() -> list.findViewById(R.id.ivKong).getVisibility() == View.VISIBLE);

        // a refresh that finds a paid recharge lists it and hides the empty picture again
        JSONObject paid = new JSONObject();
        // userId, status 1 and paidTime make the record a paid recharge belonging to the logged-in
        // member, so the log should list it.
        paid.put("userId", member.getId());
        paid.put("status", 1);
        paid.put("type", 1);
        paid.put("credit", 100);
        paid.put("paidTime", System.currentTimeMillis());
        // The add and the removal both hold the store's monitor, so they run under the same lock
        // as any other code that synchronizes on that object.
        Object store = TestBackend.store();
        JSONArray recharges = (JSONArray) TestBackend.storeField("recharges");
        synchronized (store) {
            recharges.add(paid);
        }
        // The finally block removes the record even when an assertion fails, so later tests
        // sharing the store do not see it.
        try {
            ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            TestBackend.await(() -> rows.getAdapter().getItemCount() == 1);
            assertEquals(View.GONE, list.findViewById(R.id.ivKong).getVisibility());
        } finally {
            synchronized (store) {
                recharges.remove(paid);
            }
        }
    }
}
