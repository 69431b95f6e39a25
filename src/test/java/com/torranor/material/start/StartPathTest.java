/*
 * Walks the app's start in Robolectric as a user would. The first test goes from WelcomeActivity
 * through every SplashActivity guide page into MainActivity. It then checks the home lists and the
 * two dialogs that home shows, the LoginActivity redirect of the car and mine tabs, and, after a
 * login, each of the five tabs. The second test stores the splash flag and a user, then checks
 * that the start-up advert overlay shows and that MainActivity follows once the countdown ends.
 * NAME_ASCENDING runs firstRun before laterRun, which fixes only the order of the printed output.
 * The shown, currentPage and shownDialog helpers locate what is on screen, and print, collect and
 * rowTexts turn views into text lines.
 */
package com.torranor.material.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.components.view.SplashView;
import com.torranor.material.module.car.fragment.CarFragment;
import com.torranor.material.module.goods.fragment.GoodsFragment;
import com.torranor.material.module.goods.fragment.QuickGoodsFragment;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.home.activity.SplashActivity;
import com.torranor.material.module.home.activity.WelcomeActivity;
import com.torranor.material.module.home.fragment.HomeFragment;
import com.torranor.material.module.home.view.MemberRechargeAdvDialog;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.fragment.MineFragment;
import com.torranor.material.module.mine.setting.dialog.UpdateDialog;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.PreferenceStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app as a user starts it: the launcher, the guide on a first run, MainActivity and each of its
 * five tabs against the backend stand-in. Every screen it reaches is printed with what it shows
 * (the README's start command); the first run is printed before the later one.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartPathTest {

    /** The MainActivity screens this walk opens; they are closed after it, leaving EventBus as they found it. */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test, so TestBackend is attached ahead of any activity the test builds.
        TestBackend.attach();
    }

    @After
    public void closeMain() {
        // Runs after each test, including a failed one, so every MainActivity built and added to
        // mains goes through pause, stop and destroy in that order.
        for (ActivityController<MainActivity> main : mains) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void firstRunWalksTheGuideToMainAndEachTab() {
        // setup() takes the activity through create, start and resume, so its start-up logic has
        // already run before anything is checked.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        print("WelcomeActivity (launcher, first run)", welcome.getWindow().getDecorView());
        // getNextStartedActivity consumes the oldest Intent started, so each call sees a new one;
        // with no splash flag stored, the launcher must start SplashActivity and finish itself.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Building with next gives SplashActivity the exact Intent the launcher sent, extras
        // included.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        ViewPager vp = splash.findViewById(R.id.vp);
        int pages = vp.getAdapter().getCount();
        View page = null;
        // Each page is made current without smooth scrolling, and the looper is idled so the
        // pager's pending work runs before the page is found; after the loop, page holds the last
        // guide page.
        for (int i = 0; i < pages; i++) {
            vp.setCurrentItem(i, false);
            idle();
            page = currentPage(vp);
            print("SplashActivity guide page " + (i + 1) + "/" + pages, page);
        }
        // The last page's tv_action must clear the splash preference, start MainActivity and
        // finish the guide.
        TestBackend.tap(page.findViewById(R.id.tv_action));
        assertFalse(PreferenceStore.isSplash(splash));
        next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The controller goes into mains right away, so closeMain can tear it down even if a later
        // assertion fails.
        mains.add(controller);
        MainActivity main = controller.get();

        // Home: banners from listBanners, navigation and recommendations from listHomeProductCategories.
        Fragment home = shown(main);
        // The home tab must be the one fragment visible first.
        assertEquals(HomeFragment.class, home.getClass());
        RecyclerView recommend = home.getView().findViewById(R.id.recyclerGoods);
        RecyclerView navigation = home.getView().findViewById(R.id.recyclerNavigation);
        // All three conditions must hold together: both lists must have rows and ll_ad_indicator
        // must exist. Reading rows before this point could see empty adapters.
        TestBackend.await(() -> recommend.getAdapter().getItemCount() > 0
                && navigation.getAdapter().getItemCount() > 0
                && home.getView().findViewById(R.id.ll_ad_indicator) != null);
        print("MainActivity tab 0 " + home.getClass().getSimpleName(), home.getView());
        // rowTexts binds every row through the adapter, so these names come from the loaded data,
        // not only from the rows on screen.
        assertTrue(rowTexts(recommend).contains("海螺水泥 P.O42.5"));
        assertTrue(rowTexts(navigation).contains("水泥砂浆"));
        // The offer of a newer version (getNewVersion, not forced) and the day's popup advert
        // (getHomePopupInfo) cover the home tab; the user closes both.
        TestBackend.await(() -> shownDialog(UpdateDialog.class) != null && shownDialog(MemberRechargeAdvDialog.class) != null);
        // The wait above needs both dialogs showing at once. Each is then closed by its own cancel
        // view and must stop showing.
        Dialog update = shownDialog(UpdateDialog.class);
        print("UpdateDialog (a newer version), closed with tv_cancel", update.getWindow().getDecorView());
        TestBackend.tap(update.findViewById(R.id.tv_cancel));
        assertFalse(update.isShowing());
        Dialog advert = shownDialog(MemberRechargeAdvDialog.class);
        print("MemberRechargeAdvDialog (the day's popup advert), closed with iv_cancel", advert.getWindow().getDecorView());
        TestBackend.tap(advert.findViewById(R.id.iv_cancel));
        assertFalse(advert.isShowing());

        // Without a user the car and mine tabs open LoginActivity and the home tab stays.
        TestBackend.tap(main.findViewById(R.id.ll_car));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestBackend.tap(main.findViewById(R.id.ll_mine));
        // Because the earlier call consumed the car tab's Intent, this call checks the mine tab's
        // own Intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Neither tap may have switched the visible fragment.
        assertEquals(home, shown(main));
        System.out.println("[start] car and mine tabs without a user open LoginActivity");

        // Goods: the first-level categories, and the goods of the first one.
        TestBackend.tap(main.findViewById(R.id.ll_goods));
        Fragment goods = shown(main);
        assertEquals(GoodsFragment.class, goods.getClass());
        RecyclerView types = goods.getView().findViewById(R.id.recycler_first_type);
        TestBackend.await(() -> types.getAdapter().getItemCount() > 0);
        print("MainActivity tab 1 " + goods.getClass().getSimpleName(), goods.getView());
        assertTrue(rowTexts(types).containsAll(Arrays.asList("水泥砂浆", "管材管件", "电工电料")));

        // A user logs in (as LoginActivity would) and comes back to MainActivity.
        UserBean user = TestBackend.loginAs("13800000001", "member123");
        // toBlocking().single() makes the cart entry stored before the cart tab asks for it; the
        // cart must later list 海螺水泥 P.O42.5.
        TestBackend.api().addToCart(101, 1, 1011).toBlocking().single();
        // Stopping and restarting runs MainActivity's return-to-foreground callbacks, as coming
        // back from another activity would, so it can see the new user.
        controller.pause().stop().restart().start().resume();
        System.out.println("[start] logged in as " + user.getPhone());

        // With a user logged in, ll_car now shows CarFragment instead of starting LoginActivity.
        TestBackend.tap(main.findViewById(R.id.ll_car));
        Fragment car = shown(main);
        assertEquals(CarFragment.class, car.getClass());
        RecyclerView cart = car.getView().findViewById(R.id.rvContent);
        TestBackend.await(() -> cart.getAdapter().getItemCount() > 0);
        print("MainActivity tab 2 " + car.getClass().getSimpleName(), car.getView());
        assertTrue(rowTexts(cart).contains("海螺水泥 P.O42.5"));

        TestBackend.tap(main.findViewById(R.id.ll_mine));
        Fragment mine = shown(main);
        assertEquals(MineFragment.class, mine.getClass());
        TextView name = mine.getView().findViewById(R.id.tv_user_name);
        TestBackend.await(() -> name.getText().length() > 0);
        print("MainActivity tab 3 " + mine.getClass().getSimpleName(), mine.getView());
        // Once tv_user_name is filled in, it must match the logged-in user's nickname exactly.
        assertEquals(user.getNickname(), name.getText().toString());

        TestBackend.tap(main.findViewById(R.id.ll_quick));
        // ll_quick does not switch tabs itself: it shows a chooser dialog, taken as the latest
        // dialog, and ll_package in that dialog brings up QuickGoodsFragment.
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        print("PackageOrPhotographDialog", chooser.getWindow().getDecorView());
        TestBackend.tap(chooser.findViewById(R.id.ll_package));
        Fragment quick = shown(main);
        assertEquals(QuickGoodsFragment.class, quick.getClass());
        RecyclerView packageTypes = quick.getView().findViewById(R.id.recycler_view_first_type);
        TestBackend.await(() -> packageTypes.getAdapter().getItemCount() > 0);
        RecyclerView packages = quick.getView().findViewById(R.id.recyclerView_goods);
        // The goods list is checked only after the type list has rows.
        TestBackend.await(() -> packages.getAdapter().getItemCount() > 0);
        print("MainActivity tab 4 " + quick.getClass().getSimpleName(), quick.getView());
        assertTrue(rowTexts(packageTypes).containsAll(Arrays.asList("装修套餐", "工地套餐")));
        assertTrue(rowTexts(packages).contains("一套搞定水电"));
    }

    @Test
    public void laterRunShowsTheAdvertThenMain() {
        TestBackend.loginAs("13800000002", "plain123");
        // A stored user and the splash flag make this a later run, which must reach MainActivity
        // without the guide.
        PreferenceStore.markSplashShown(RuntimeEnvironment.getApplication());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The advert request goes out after 1 s; its answer lays SplashView over the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ViewGroup content = welcome.findViewById(android.R.id.content);
        // SplashView must be the content frame's last child, laid over everything added before it.
        TestBackend.await(() -> content.getChildAt(content.getChildCount() - 1) instanceof SplashView);
        print("WelcomeActivity (launcher, later run) with the start-up advert", content);
        // No activity may start while the advert is up.
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());

        // The advert counts down 3 s, then MainActivity opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        mains.add(controller);
        MainActivity main = controller.get();
        // This only prints the first tab shown; nothing is asserted about it.
        System.out.println("[start] MainActivity tab 0 " + shown(main).getClass().getSimpleName());
    }

    /** The texts of every row of a list, each row built and bound by the list's own adapter. */
    private static List<String> rowTexts(RecyclerView rv) {
        List<String> texts = new ArrayList<>();
        // Rows are read by position from 0 to getItemCount() - 1, not from the RecyclerView's
        // children, so rows off screen count too; an empty list gives no texts.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            collect(TestBackend.row(rv, i).itemView, texts);
        }
        return texts;
    }

    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        // Only fragments placed in frameLayout and not hidden count. A second visible one fails
        // the test, and none gives null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frameLayout && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    /** The guide page the pager shows now (it also holds its neighbours). */
    private static View currentPage(ViewPager vp) {
        // Laying the pager out at a fixed 1080×1920 gives its children positions; the current page
        // is the child whose left edge equals scrollX. Example: on page 2 with no page margin,
        // scrollX is 1080 and the child at left 1080 is returned.
        vp.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        vp.layout(0, 0, 1080, 1920);
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i).getLeft() == vp.getScrollX()) {
                return vp.getChildAt(i);
            }
        }
        // This is reached when no child lines up with scrollX, and the failure message names the
        // current index.
        throw new AssertionError("no guide page at " + vp.getCurrentItem());
    }

    /** The showing dialog of the given type, or null. */
    static Dialog shownDialog(Class<? extends Dialog> type) {
        // Walks every dialog ever shown and returns the first of the type that is still showing,
        // so an earlier closed one of the same type is skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the main looper's tasks that are due now without moving the clock; the timed steps
        // of the later run use idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints a screen: its visible texts, and each list with its row count and first rows. */
    private static void print(String screen, View root) {
        // The fixed layout pass gives RecyclerViews and pagers their rows and pages before they
        // are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("[start] " + screen);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // List and banner lines are printed by collect during the walk, so they come before the
        // texts line; a screen with no text prints only its title and those lines.
        if (!texts.isEmpty()) {
            System.out.println("          texts: " + String.join(" | ", texts));
        }
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            // A RecyclerView with no adapter counts as 0 rows instead of failing.
            int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            List<String> rows = new ArrayList<>();
            // A list gets a printed line of its own and adds nothing to out. Up to four rows that
            // have text are printed, so empty rows don't use up the limit. Example: with 10 items
            // where rows 0 and 1 are empty, rows 2–5 are printed and the count still reads 10.
            for (int i = 0; i < count && rows.size() < 4; i++) {
                List<String> row = new ArrayList<>();
                collect(TestBackend.row(rv, i).itemView, row);
                if (!row.isEmpty()) {
                    rows.add(String.join(" / ", row));
                }
            }
            System.out.println("          list " + name(rv) + ": " + count + " rows" + (rows.isEmpty() ? "" : "; " + String.join(" ; ", rows)));
            return;
        }
        if (v.getId() == R.id.ll_ad_indicator) {
            // The indicator's child count is printed as the banner's pages, and its children are
            // not read.
            System.out.println("          banner: " + ((ViewGroup) v).getChildCount() + " pages");
            return;
        }
        // An ImageView adds its content description in brackets, if it has one.
        if (v instanceof ImageView && v.getContentDescription() != null) {
            out.add("[" + v.getContentDescription() + "]");
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                // Newlines become spaces so each text stays on its printed line; empty texts are
                // dropped.
                out.add(t.toString().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Children are visited in order, so texts come out in view-tree order.
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static String name(View v) {
        // A list line is labelled with the id's resource entry name, or with the class name when
        // the view has no id.
        if (v.getId() == View.NO_ID) {
            return v.getClass().getSimpleName();
        }
        return v.getResources().getResourceEntryName(v.getId());
    }
}
