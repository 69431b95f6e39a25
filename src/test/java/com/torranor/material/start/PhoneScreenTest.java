/*
 * Walks a phone-sized screen from the first launch to the signed-in tabs, going from each screen
 * to the next only by touches. started takes the intent the previous screen fired and builds that
 * activity, so the path follows what the app starts. touch sends a real down and up through the
 * window root. checkControls collects the visible clickable views and text fields, scrolls each
 * into view and checks its centre lies on a window at most 360 by 740 px. It then presses each at
 * its centre and cancels, so the check triggers no click. The main looper is idled around each
 * step because clicks, dialogs and network results arrive as posted messages.
 */
package com.torranor.material.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.home.activity.SearchActivity;
import com.torranor.material.module.home.activity.SplashActivity;
import com.torranor.material.module.home.activity.WelcomeActivity;
import com.torranor.material.module.home.view.MemberRechargeAdvDialog;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.setting.dialog.UpdateDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens a user reaches by touch from the launcher, laid out on a phone of 360 by 740 dp with
 * real text measurement: on each, every control (a clickable view or a text field) has a size, lies
 * on the screen once its scroll container brings it in, and takes the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenTest {

    @Test
    public void everyControlFromTheStartIsSizedOnScreenAndTakesATouch() {
        TestBackend.attach();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen starts the splash, whose pager holds the guide pages.
        SplashActivity splash = started(welcome, SplashActivity.class);
        ViewPager guide = splash.findViewById(R.id.vp);
        // Each guide page is made current without animation, so currentPage finds it aligned at
        // once.
        for (int i = 0; i < guide.getAdapter().getCount(); i++) {
            guide.setCurrentItem(i, false);
            checkControls(splash);
        }
        // The loop leaves the last page current, and its action button starts MainActivity.
        touch(currentPage(guide).findViewById(R.id.tv_action));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the activity can be taken through a restart after signing in.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();

        // The home tab under the offer of a newer version and the day's advert, each closed by touch.
        TestBackend.await(() -> StartPathTest.shownDialog(UpdateDialog.class) != null
                && StartPathTest.shownDialog(MemberRechargeAdvDialog.class) != null);
        // The advert is checked and closed first, then the update dialog, each through its own
        // window's decor view.
        Dialog advert = StartPathTest.shownDialog(MemberRechargeAdvDialog.class);
        checkControls(advert.getWindow().getDecorView());
        touch(advert.findViewById(R.id.iv_cancel));
        Dialog update = StartPathTest.shownDialog(UpdateDialog.class);
        checkControls(update.getWindow().getDecorView());
        touch(update.findViewById(R.id.tv_cancel));
        // The home lists fill from the backend, so the test waits until both have rows on screen.
        TestBackend.await(() -> rows(main, R.id.recyclerNavigation) > 0 && rows(main, R.id.recyclerGoods) > 0);
        checkControls(main);
        touch(main.findViewById(R.id.ll_search));
        checkControls(started(main, SearchActivity.class));
        RecyclerView recommend = main.findViewById(R.id.recyclerGoods);
        // The second visible recommended item opens its goods detail.
        touch(recommend.getChildAt(1).findViewById(R.id.ll_goods));
        checkControls(started(main, GoodsDetailActivity.class));

        // A guest's cart opens the sign-in; the goods and quick tabs open without one.
        touch(main.findViewById(R.id.ll_car));
        // A guest tapping the cart is sent to the sign-in screen.
        checkControls(started(main, LoginActivity.class));
        touch(main.findViewById(R.id.ll_goods));
        TestBackend.await(() -> rows(main, R.id.recycler_first_type) > 0);
        checkControls(main);
        touch(main.findViewById(R.id.ll_quick));
        // The quick tab opens a chooser dialog, and its package entry fills the goods list.
        Dialog chooser = ShadowDialog.getLatestDialog();
        checkControls(chooser.getWindow().getDecorView());
        touch(chooser.findViewById(R.id.ll_package));
        TestBackend.await(() -> rows(main, R.id.recyclerView_goods) > 0);
        checkControls(main);

        // Signed in, the cart and mine tabs.
        TestBackend.loginAs("13800000001", "member123");
        // One item, sku 1011 of product 101, is put in the cart so the cart tab has a row to show.
        TestBackend.api().addToCart(101, 1, 1011).toBlocking().single();
        // The stop and restart let MainActivity pick up the login and the new cart through its
        // lifecycle callbacks.
        controller.pause().stop().restart().start().resume();
        touch(main.findViewById(R.id.ll_car));
        TestBackend.await(() -> rows(main, R.id.rvContent) > 0);
        checkControls(main);
        touch(main.findViewById(R.id.ll_mine));
        TestBackend.await(() -> ((TextView) main.findViewById(R.id.tv_user_name)).length() > 0);
        checkControls(main);
        // The activity is destroyed so its work does not run on after the test.
        controller.pause().stop().destroy();
    }

    /** The guide page the pager shows now (it also holds its neighbours). */
    private static View currentPage(ViewPager guide) {
        // ViewPager lays its pages side by side and scrolls to the current one, so the page whose
        // left edge equals scrollX is the one shown.
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).getLeft() == guide.getScrollX()) {
                return guide.getChildAt(i);
            }
        }
        // Reached when no page lines up with the scroll, for example during a scroll.
        throw new AssertionError("no guide page at " + guide.getCurrentItem());
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Takes the next started intent, so each start is consumed once and checked against the
        // expected class.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // Idles a second so work posted while the activity is set up has run before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static int rows(Activity activity, int list) {
        RecyclerView rv = activity.findViewById(list);
        // Counts the row views laid out, not the adapter's items, and gives 0 when the screen has
        // no such list.
        return rv == null ? 0 : rv.getChildCount();
    }

    private static void checkControls(Activity activity) {
        checkControls(activity.getWindow().getDecorView());
    }

    /** Every shown control under root: sized, on the screen (scrolled in if need be) and reached by a touch. */
    private static void checkControls(View root) {
        // Idles first so layout and posted updates are done before sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        assertTrue("no controls", !controls.isEmpty());
        for (View v : controls) {
            // isShown also checks every ancestor, so controls inside a hidden part are skipped.
            if (!v.isShown()) {
                continue;
            }
            String name = name(v);
            assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            // The rectangle is in the view's own coordinates; immediate true scrolls at once
            // without animation.
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            // The centre is taken after scrolling, so it reflects where the view now lies.
            int[] at = centre(v);
            View window = v.getRootView();
            assertTrue(name + " is off the screen at " + at[0] + "," + at[1],
                    at[0] >= 0 && at[1] >= 0 && at[0] < window.getWidth() && at[1] < window.getHeight()
                            && window.getWidth() <= 360 && window.getHeight() <= 740);
            // The press is cancelled rather than lifted, so no control's click handler runs.
            press(v, MotionEvent.ACTION_CANCEL);
        }
    }

    private static void collect(View v, List<View> out) {
        // An invisible or gone view is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text fields count even when not clickable, because they take touches through focus.
        if (v.isClickable() || v instanceof EditText) {
            out.add(v);
        }
        if (v instanceof ViewPager) {
            // The pages beside the shown one are a swipe away.
            collect(currentPage((ViewPager) v), out);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** A user's tap at the view's centre, past the app's repeat-click window. */
    private static void touch(View v) {
        // Waits before the tap so this tap falls outside the window of the previous one, then
        // idles after it so the work the click posts has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        press(v, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a finger down at the view's centre, checks that the view takes it, then lifts or cancels it. */
    private static void press(View v, int end) {
        int[] at = centre(v);
        long down = SystemClock.uptimeMillis();
        View window = v.getRootView();
        // The event goes to the window root, so it reaches whichever view lies on top at that
        // point. If another view covers v there, v is never pressed.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // Waits past the tap timeout because a view inside a scrolling container shows its pressed
        // state only after that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        // A text field may take focus instead of showing pressed, so either counts.
        boolean pressed = v.isPressed() || v.isFocused();
        // The ending event is sent before the assertion, so the gesture always finishes even when
        // the check fails.
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), end, at[0], at[1], 0));
        assertTrue(name(v) + " does not take a touch at its centre", pressed);
    }

    private static int[] centre(View v) {
        int[] at = new int[2];
        // Coordinates are relative to the window, matching the events dispatched to its root view.
        v.getLocationInWindow(at);
        return new int[] {at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    private static String name(View v) {
        // Adds the resource entry name when the view has an id, so a failure names the control and
        // its activity.
        String id = v.getId() == View.NO_ID ? "" : " " + v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + id + " on " + v.getContext().getClass().getSimpleName();
    }
}
