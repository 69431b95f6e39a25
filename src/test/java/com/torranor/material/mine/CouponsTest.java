/*
 * Drives the coupon screen under Robolectric against the test backend, with the seeded member
 * logged in before each test. One test checks that the first coupon the API reports appears in the
 * list, that tapping rl_out shows a coupon scoped to 满50减5, and that a row's use-now button
 * finishes the screen and selects the goods tab of an already built main screen. The other opens
 * the screen with coupons passed in, as an order confirmation does, and checks that tapping a row
 * posts that coupon on the default EventBus before the screen finishes.
 */
package com.torranor.material.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.event.CouponDataHolder;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.mine.activity.CouponActivity;
import com.torranor.material.network.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /** Stands in for ConfirmOrderActivity, which receives the picked coupon. */
    public static class Picked {
        /**
         * Set by on() when a CouponDataHolder is posted; stays null if nothing is posted while
         * this object is registered.
         */
        Coupon.DataBean coupon;

        @Subscribe
        public void on(CouponDataHolder holder) {
            coupon = holder.couponData;
        }
    }

    @Before
    public void setUp() {
        TestBackend.attach();
        TestBackend.loginAs("13800000001", "member123");
    }

    @Test
    public void usableAndOtherTabsListTheCouponsAndUseNowOpensTheGoodsTab() {
        // The expected row text is built from the same backend data the screen loads, so nothing
        // depends on fixed coupon names.
        Coupon.DataBean usable = TestBackend.api().getCoupons(1).toBlocking().single().getData().get(0);
        // Built first so the goods-tab selection that use-now makes can be checked on it
        // afterwards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        View root = coupons.getWindow().getDecorView();
        // Waits for the asynchronous load; rows are matched only by their exact, visible scope
        // text.
        TestBackend.await(() -> MineFlows.findText(root, "适用范围：" + usable.getName()) != null);

        MineFlows.tap(coupons.findViewById(R.id.rl_out));
        TestBackend.await(() -> MineFlows.findText(root, "适用范围：满50减5") != null);

        MineFlows.tap(coupons.findViewById(R.id.rl_in));
        View row = MineFlows.findText(root, "适用范围：" + usable.getName());
        // Climbs from the matched text view to the first ancestor that holds a use-now button,
        // which is this coupon's row.
        while (row.findViewById(R.id.tv_use_immediately) == null) {
            row = (View) row.getParent();
        }
        MineFlows.tap(row.findViewById(R.id.tv_use_immediately));
        assertTrue(coupons.isFinishing());
        assertTrue(main.findViewById(R.id.ll_goods).isSelected());
    }

    @Test
    public void couponIsPickedForTheOrder() {
        List<Coupon.DataBean> offered = TestBackend.api().getCoupons(1).toBlocking().single().getData();
        Picked picked = new Picked();
        // Registered before the screen is built so a post made during the tap is caught;
        // unregistered in finally so the default bus keeps no subscriber into later tests.
        EventBus.getDefault().register(picked);
        try {
            // The list is copied into an ArrayList so it travels as a Serializable extra under
            // letcCoupons.
            CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class,
                    new Intent().putExtra("letcCoupons", new ArrayList<>(offered))).setup().get();
            View root = coupons.getWindow().getDecorView();
            TestBackend.await(() -> MineFlows.findText(root, "适用范围：" + offered.get(0).getName()) != null);
            View row = MineFlows.findText(root, "适用范围：" + offered.get(0).getName());
            // Climbs to the ancestor holding ll_bg, the tappable background of this coupon's row.
            while (row.findViewById(R.id.ll_bg) == null) {
                row = (View) row.getParent();
            }
            MineFlows.tap(row.findViewById(R.id.ll_bg));
            assertTrue(coupons.isFinishing());
            assertNotNull(picked.coupon);
            // Names are compared because the posted coupon need not be the same object as the one
            // in offered.
            assertEquals(offered.get(0).getName(), picked.coupon.getName());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }
}
