/*
 * Checks the points screens under Robolectric: the mall opened from the mine tab with its tasks
 * and banners, the points log pages, points goods opened by product id or from a web page, and
 * what a non-member or a user whose login went stale sees. mineTab logs in the seeded member and
 * opens the mine tab; openMall then taps the points entry and builds IntegralMallActivity from the
 * intent it started. Banner checks reuse HomeJobsTest's helpers, and the seed's activity banners
 * are swapped only inside a try whose finally restores them.
 */
package com.torranor.material.integral;

import static com.torranor.material.integral.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.components.view.CommonBanner;
import com.torranor.material.components.view.IntegralWebActivity;
import com.torranor.material.components.view.MyWebView;
import com.torranor.material.home.HomeJobsTest;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.integral.activity.IntegralDetailsActivity;
import com.torranor.material.module.integral.activity.IntegralGoodsActivity;
import com.torranor.material.module.integral.activity.IntegralMallActivity;
import com.torranor.material.module.home.view.MemberRechargeAdvDialog;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.network.bean.ProductDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Points: the mall (banners, tasks), the points log in and out, points goods and the points explanation. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void setUp() {
        TestBackend.attach();
    }

    /** MainActivity with the member logged in, on the mine tab. */
    private static MainActivity mineTab() {
        TestBackend.loginAs("13800000001", "member123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        // Cleared so the next started activity read is the one opened by the entry tapped next.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static IntegralMallActivity openMall(MainActivity main) {
        click(main.findViewById(R.id.rl_integral));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IntegralMallActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(IntegralMallActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineEntryOpensTheMallWithTasksAndBanners() {
        IntegralMallActivity mall = openMall(mineTab());
        TestBackend.await(() -> text(mall, R.id.tv_task_place_order_num).equals("+50"));
        assertEquals("已完成", text(mall, R.id.tv_task_place_order_button));

        Banner.HomeBanner first = TestBackend.api().getHomeBanners().toBlocking().single()
                .getData().getTopAdvertiseList().get(0);
        CommonBanner banner = mall.findViewById(R.id.banner_normal);
        TestBackend.await(() -> banner.getChildCount() > 0);
        // The touch events go straight to the banner's onTouch; a down then an up opens the first
        // top banner's link under its name.
        banner.onTouch(banner, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        banner.onTouch(banner, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Screens.assertOpensPage(shadowOf(mall).getNextStartedActivity(), first.getLinkUrl(), first.getName());

        // a pull to refresh that returns other banners shows those
        Object store = TestBackend.store();
        JSONObject seed = (JSONObject) TestBackend.storeField("seed");
        JSONArray shown = seed.getJSONArray("activityBanners");
        synchronized (store) {
            // subList(1, 2) keeps only the second top banner, so after the refresh the mall banner
            // should show that one's picture alone.
            seed.put("activityBanners", new JSONArray(seed.getJSONObject("banners").getJSONArray("top").subList(1, 2)));
        }
        SmartRefreshLayout pull = mall.findViewById(R.id.refresh);
        pull.autoRefresh();
        try {
            TestBackend.await(() -> !HomeJobsTest.refreshShown(pull) && HomeJobsTest.showsOnly(banner.findViewById(R.id.vp_ad), "files/b2.png"));
        } finally {
            synchronized (store) {
                // The original array is put back even if the wait fails.
                seed.put("activityBanners", shown);
            }
        }
    }

    @Test
    public void taskButtonSendsTheUserToTheGoodsTab() {
        MainActivity main = mineTab();
        IntegralMallActivity mall = openMall(main);
        TestBackend.await(() -> !text(mall, R.id.tv_task_place_order_num).isEmpty());
        click(mall.findViewById(R.id.tv_task_place_order_button));
        // The task button finishes the mall and leaves GoodsFragment as a visible fragment of
        // MainActivity.
        assertTrue(mall.isFinishing());
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.isVisible() && f.getClass().getSimpleName().equals("GoodsFragment")));
    }

    @Test
    public void pointsLogListsEarnedAndSpentEntries() {
        IntegralMallActivity mall = openMall(mineTab());
        click(mall.findViewById(R.id.tv_integral_detail));
        Intent intent = shadowOf(mall).getNextStartedActivity();
        assertEquals(IntegralDetailsActivity.class.getName(), intent.getComponent().getClassName());
        IntegralDetailsActivity details = Robolectric.buildActivity(IntegralDetailsActivity.class, intent).setup().get();
        assertTrue(text(details, R.id.tv_integral_num).matches("\\d+"));

        // Page 0 lists earned entries starting with "+", and ll_out switches to page 1 whose
        // entries start with "-".
        assertRows(details, 0, "\\+\\d+");
        click(details.findViewById(R.id.ll_out));
        assertRows(details, 1, "-\\d+");
    }

    /** The page at position shows rows whose amounts match the pattern. */
    private static void assertRows(IntegralDetailsActivity details, int position, String amount) {
        androidx.viewpager.widget.ViewPager pager = details.findViewById(R.id.viewPager);
        // The pager's current item must equal the position first, so the switch to that page
        // really happened.
        assertEquals(position, pager.getCurrentItem());
        View page = details.getSupportFragmentManager().getFragments().get(position).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        // Layout gives the list child views, so row 0 can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView num = list.getChildAt(0).findViewById(R.id.item_intergral_tv_num);
        assertTrue(num.getText().toString(), num.getText().toString().matches(amount));
    }

    @Test
    public void pageBridgeOpensPointsGoodsWithItsDetail() {
        ProductDetail.DataBean goods = TestBackend.api().getProductDetail(101).toBlocking().single().getData();
        MyWebView.startActivity(RuntimeEnvironment.getApplication(), "http://act.mall.example/views/integral.html", "积分商城");
        IntegralWebActivity web = WebPageTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The page's script bridge receives a JSON object naming goods 101; idling the main looper
        // runs the start of IntegralGoodsActivity that the call posts.
        web.JSCallExtention("{\"goods\":101}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(web).getNextStartedActivity();
        IntegralGoodsActivity screen = Robolectric.buildActivity(IntegralGoodsActivity.class, intent).setup().get();
        // The screen must show the name and sale count the API returned for product 101.
        TestBackend.await(() -> goods.getName().equals(text(screen, R.id.tv_goods_info)));
        assertEquals(String.valueOf(goods.getSale()), text(screen, R.id.tv_sale_number));
    }

    @Test
    public void pointsGoodsWithOnePictureShowsItInTheBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralGoodsActivity.class).putExtra("productId", 102);
        IntegralGoodsActivity screen = Robolectric.buildActivity(IntegralGoodsActivity.class, intent).setup().get();
        TestBackend.await(() -> "白水泥 325".equals(text(screen, R.id.tv_goods_info)));
        // A single picture gives the counter "1" and a one-page banner.
        assertEquals("1", text(screen, R.id.tv_image_number));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_ad)).getAdapter().getCount());
    }

    @Test
    public void nonMemberPointsEntryOffersMembershipAndItsPayment() {
        String phone = Screens.newPhone();
        Screens.register(phone, "");
        TestBackend.loginAs(phone, "pass123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.rl_integral));
        // A fresh user has no membership, so the points entry starts nothing and shows the
        // membership advert instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MemberRechargeAdvDialog);

        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_adv_content));
        Intent[] pay = new Intent[1];
        TestBackend.await(() -> (pay[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PaySelectActivity.class.getName(), pay[0].getComponent().getClassName());
        // Tapping the advert opens payment with payMoney 99.
        assertEquals(99, pay[0].getDoubleExtra("payMoney", 0), 0.001);
    }

    @Test
    public void staleLoginInThePointsLogSendsTheUserToLogin() {
        String phone = Screens.newPhone();
        Screens.register(phone, "");
        TestBackend.loginAs(phone, "pass123");
        // Logging in again through the API for the same phone replaces the session the app stored,
        // so its next request finds the login stale.
        TestBackend.api().login("1", phone, "", phone, "pass123").toBlocking().single(); // signed in elsewhere
        IntegralDetailsActivity details = Robolectric.buildActivity(IntegralDetailsActivity.class).setup().get();
        // The stored user is cleared and LoginActivity is started from the application context.
        TestBackend.await(() -> PreferenceStore.getUser(RuntimeEnvironment.getApplication()) == null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
