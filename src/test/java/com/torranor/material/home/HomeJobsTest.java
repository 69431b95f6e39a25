/*
 * Drives MainActivity, its home tab and SearchActivity under Robolectric against data served by
 * TestBackend, checking start-up dialogs, the cart total label, banners, navigation and search
 * paging. Each test attaches the backend in setUp, often logs in first, then builds an activity
 * through startMain and watches its views. Dialogs are found by scanning everything ShadowDialog
 * has recorded, and started activities are taken one at a time from the shadow queues. Tests that
 * edit the shared seed store put the original values back before they end, so later tests see the
 * same data.
 */
package com.torranor.material.home;

import static com.torranor.material.home.LoginJobsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.components.view.IntegralWebActivity;
import com.torranor.material.event.EmptyEvent;
import com.torranor.material.event.TriggerEvent;
import com.torranor.material.module.home.activity.SearchActivity;
import com.torranor.material.network.bean.Search;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import android.widget.EditText;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.home.view.MemberRechargeAdvDialog;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.setting.dialog.DownloadProgressDialog;
import com.torranor.material.module.mine.setting.dialog.UpdateDialog;
import java.io.File;
import java.lang.reflect.Field;
import com.torranor.material.util.PreferenceStore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's start-up jobs and the home tab (HomeFragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private Application app;

    @Before
    public void setUp() {
        TestBackend.attach();
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted on the shadow application up front, so any check
        // MainActivity makes for them during start-up reports them granted instead of waiting on a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static MainActivity startMain() {
        // setup() runs create, start, postCreate, resume and visible in turn, so the activity's
        // start-up work has already been started when this returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    private static int count(Class<?> type) {
        // ShadowDialog keeps every dialog shown in the current test, dismissed or not, so this
        // count only grows; a second startMain in the same test raises it, which is how the
        // once-a-day advert check tells a new dialog from an old one.
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                n++;
            }
        }
        return n;
    }

    /** The seed's top banners, which listBanners serves (the backend's store is package-private). */
    private static JSONArray topBanners() {
        // The returned array is the live one inside the seed, not a copy, so removing or adding
        // entries changes what the next banner request serves, and the caller must undo the
        // change.
        return ((JSONObject) TestBackend.storeField("seed")).getJSONObject("banners").getJSONArray("top");
    }

    /** Whether every page the banner pager holds shows the picture (the url Glide was asked to load). */
    public static boolean showsOnly(ViewGroup pager, String picture) throws ReflectiveOperationException {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // For each page the Glide request is read back from its banner image view through
            // DrawableImageViewTarget, and the request's private field "model" holds the url that
            // was passed to load.
            Object request = new DrawableImageViewTarget(pager.getChildAt(i).findViewById(R.id.banner_iv)).getRequest();
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            if (!((String) model.get(request)).endsWith(picture)) {
                return false;
            }
        }
        // A pager with no pages yet yields false, so an await on this keeps waiting until pages
        // exist.
        return pager.getChildCount() > 0;
    }

    /** The last shown dialog of the given type. */
    private static <T extends Dialog> T last(Class<T> type) {
        T last = null;
        // Dialogs are listed in show order, so the last match is the newest; the result is null
        // when no dialog of that type was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            last = type.isInstance(d) ? type.cast(d) : last;
        }
        return last;
    }

    /** Whether the layout shows its refresh header, as it does while a refresh runs. */
    public static boolean refreshShown(SmartRefreshLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof RefreshHeader && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    private static ViewPager typePager(MainActivity main) {
        return main.findViewById(R.id.view_pager);
    }

    private static Intent next(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls walk through
        // the started activities in order and never return the same one twice.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startUpReadsUserOffersUpdateShowsDailyAdvertAndCartTotal() {
        TestBackend.loginAs("13800000001", "member123");
        // The stored attest status is forced to 0 so that seeing 2 later proves start-up fetched
        // the user again from the backend rather than keeping the local copy.
        PreferenceStore.setUserAttestStatus(app, 0);
        // The expected total is read straight from the API before the activity starts, so the
        // label can be compared with the backend's own figure.
        double total = TestBackend.api().getCartTotal().toBlocking().single().getData().getTotalCartAmount();

        MainActivity main = startMain();
        TextView label = main.findViewById(R.id.tv_car_float);
        // The update dialog, the advert, the total and the refreshed user come from separate
        // requests, so all four go into one wait condition rather than being assumed to arrive in
        // order.
        TestBackend.await(() -> count(UpdateDialog.class) == 1 && count(MemberRechargeAdvDialog.class) == 1
                && label.getText().toString().startsWith("共计:")
                && PreferenceStore.getUser(app).getAttestStatus() == 2);
        assertEquals("共计:" + total, label.getText().toString());

        // a cart change elsewhere (TriggerEvent) rereads the total
        TestBackend.api().addToCart(101, 1, 1011).toBlocking().single();
        double after = TestBackend.api().getCartTotal().toBlocking().single().getData().getTotalCartAmount();
        EventBus.getDefault().post(new TriggerEvent());
        TestBackend.await(() -> ("共计:" + after).equals(label.getText().toString()));

        // the activity popup shows at most once a day
        MainActivity again = startMain();
        // The second start shows a second update dialog, so waiting for two confirms its start-up
        // ran before the advert count is checked; the advert count staying at 1 is the once-a-day
        // rule.
        TestBackend.await(() -> count(UpdateDialog.class) == 2);
        assertEquals(1, count(MemberRechargeAdvDialog.class));
    }

    @Test
    public void updateIsOfferedForANewerVersionWithFewerParts() {
        JSONObject version = ((JSONObject) TestBackend.storeField("seed")).getJSONObject("versions").getJSONObject("1");
        synchronized (TestBackend.store()) {
            // The version string gets only two parts, so an update must still be offered when the
            // compared versions differ in part count; the edit and its restore both lock on the
            // store object.
            version.put("version", "3.6");
        }
        try {
            startMain();
            TestBackend.await(() -> count(UpdateDialog.class) == 1);
        } finally {
            synchronized (TestBackend.store()) {
                // Restored in finally so a failed wait cannot leave the altered version behind for
                // later tests.
                version.put("version", "3.6.0");
            }
        }
    }

    @Test
    public void updateDialogDownloadsTheNewVersionAndOpensItsInstall() {
        MainActivity main = startMain();
        TestBackend.await(() -> count(UpdateDialog.class) == 1);
        UpdateDialog update = last(UpdateDialog.class);
        click(update.findViewById(R.id.tv_update));
        // Tapping update dismisses this dialog and puts a download progress dialog up in its
        // place.
        assertFalse(update.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog);

        Intent[] install = new Intent[1];
        // Each poll takes the next activity the application started; only an install-package
        // intent is kept, and the one-element array lets the lambda hold it between polls.
        TestBackend.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            install[0] = next != null && Intent.ACTION_INSTALL_PACKAGE.equals(next.getAction()) ? next : install[0];
            return install[0] != null;
        });
        File apk = new File(install[0].getData().getPath());
        // The file name carries the seed's version and the file must be non-empty, so the download
        // really wrote the apk; MainActivity finishes once the install is opened.
        assertTrue(apk.getName().endsWith("_v3.6.0.apk") && apk.length() > 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void advertTapOpensLoginWithoutUserAndRegisterPopupFollowsEmptyEvent() {
        MainActivity main = startMain();
        TestBackend.await(() -> count(MemberRechargeAdvDialog.class) == 1 && count(UpdateDialog.class) == 1);
        MemberRechargeAdvDialog ad = last(MemberRechargeAdvDialog.class);
        // No user is logged in, so tapping the advert goes to LoginActivity with flag 1 instead of
        // the advert's own target.
        click(ad.findViewById(R.id.iv_adv_content));
        Intent login = next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("flag", 0));
        assertFalse(ad.isShowing());

        // The post is made on the main thread, so a subscriber there runs before post returns and
        // the second advert is counted without an await.
        EventBus.getDefault().post(new EmptyEvent());
        assertEquals(2, count(MemberRechargeAdvDialog.class));
        assertTrue(last(MemberRechargeAdvDialog.class).isShowing());
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        MainActivity main = startMain();
        // Robolectric's clock does not move between the two presses, so the second press falls
        // inside the two-second window; the first only shows the toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabShowsBannersRecommendationsAndNavigationAndOpensWhatTheyLinkTo() throws Exception {
        TestBackend.loginAs("13800000002", "plain123");
        MainActivity main = startMain();
        RecyclerView goods = main.findViewById(R.id.recyclerGoods);
        RecyclerView navigation = main.findViewById(R.id.recyclerNavigation);
        View banner = main.findViewById(R.id.vp_ad);
        // Banners, recommendations and navigation come from separate requests, so the wait covers
        // all three before any count is read.
        TestBackend.await(() -> goods.getAdapter().getItemCount() > 0 && navigation.getAdapter().getItemCount() > 0
                && main.findViewById(R.id.vp_ad) != null);
        // two recommendations: a header plus its goods rows each (3 + 4 goods), two navigation entries
        assertEquals(9, goods.getAdapter().getItemCount());
        assertEquals(2, navigation.getAdapter().getItemCount());

        // pull to refresh reloads and ends; the banner shows the new list (the first banner gone) and opens its links
        JSONArray top = topBanners();
        // The first banner is taken out of the live seed before the refresh, so pages showing b2
        // prove the banner list was loaded again.
        Object first = top.remove(0);
        SmartRefreshLayout pull = main.findViewById(R.id.refresh);
        // autoRefresh returns true when it starts a refresh; the wait then needs both the header
        // hidden again and every banner page on b2.
        assertTrue(pull.autoRefresh());
        TestBackend.await(() -> !refreshShown(pull) && showsOnly(main.findViewById(R.id.vp_ad), "files/b2.png"));
        // Put back at index 0 so the seed is as it was; the goods count staying 9 shows the
        // refresh replaced rows instead of appending them.
        top.add(0, first);
        assertEquals(9, goods.getAdapter().getItemCount());

        // a banner page with a web link opens the web page
        View pager = main.findViewById(R.id.vp_ad);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap on the page currently shown,
        // which after the refresh is the b2 banner.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent web = next(main);
        assertEquals(IntegralWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("mWebUrl").endsWith("files/b2.html"));

        // the top picture links "101" (shorter than 8): goods detail; the bottom one a web page
        main.findViewById(R.id.iv_top).performClick();
        Intent detail = next(main);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("productId", 0));
        main.findViewById(R.id.iv_bottom).performClick();
        assertTrue(next(main).getStringExtra("mWebUrl").endsWith("files/b6.html"));

        // a goods row of a recommendation opens its detail
        TestBackend.row(goods, 1).itemView.findViewById(R.id.ll_goods).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), next(main).getComponent().getClassName());

        // the left picture switches to the goods tab
        main.findViewById(R.id.iv_left).performClick();
        // The selected state of the tab button ll_goods marks the goods tab as current.
        assertTrue(main.findViewById(R.id.ll_goods).isSelected());

        // a navigation entry switches to the goods tab on the category of that name
        TestBackend.row(navigation, 1).itemView.findViewById(R.id.ll_navigation).performClick();
        assertTrue(main.findViewById(R.id.ll_goods).isSelected());
        TestBackend.await(() -> typePager(main) != null && typePager(main).getAdapter() != null
                && typePager(main).getAdapter().getCount() == 3);
        assertEquals(1, typePager(main).getCurrentItem());
    }

    @Test
    public void topPictureAsksForLoginWithoutUser() {
        MainActivity main = startMain();
        RecyclerView goods = main.findViewById(R.id.recyclerGoods);
        TestBackend.await(() -> goods.getAdapter().getItemCount() > 0 && main.findViewById(R.id.vp_ad) != null);
        // With nobody logged in, the tap on the top picture goes to LoginActivity once the home
        // data has loaded.
        main.findViewById(R.id.iv_top).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void searchListsMatchesPagesOpensDetailAndClears() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        // The same query through the API, page 1 with size 10, gives the expected rows, so the
        // screen's list length can be compared with it.
        Search expected = TestBackend.api().searchGoods("水泥", 1, 10).toBlocking().single();
        int matches = expected.getData().getList().size();
        assertTrue(matches > 0);

        ((EditText) screen.findViewById(R.id.et_search)).setText("水泥");
        TestBackend.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == matches);
        // the only page is the last one: nothing more to load
        assertFalse(refresh.autoLoadMore());
        // A refresh loads page 1 again and must leave the same number of rows, not double them.
        refresh.autoRefresh();
        TestBackend.await(() -> !refreshShown(refresh));
        assertEquals(matches, list.getAdapter().getItemCount());

        TestBackend.row(list, 0).itemView.findViewById(R.id.ll_product).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 opens the detail of the first product the API returned for the query.
        assertEquals(expected.getData().getList().get(0).getProductId(), detail.getIntExtra("productId", 0));

        // Clearing the field swaps the list for the empty view; cancel then finishes the screen.
        click(screen.findViewById(R.id.iv_clear));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        click(screen.findViewById(R.id.tv_cancel));
        assertTrue(screen.isFinishing());
    }
}
