/*
 * Checks, screen by screen, that each entry point to the web screen builds an intent for
 * IntegralWebActivity with the right address and title. Screens.assertOpensPage launches that
 * intent and reads back the URL loaded and the title shown. The agreement rows and the
 * registration link are driven by taps on views. The home banner and the main popup are first
 * fetched through the ApiClient, so the expected address and name come from the same backend data
 * that the screen displays.
 */
package com.torranor.material.integral;

import static com.torranor.material.integral.Screens.assertOpensPage;
import static com.torranor.material.integral.Screens.click;
import static com.torranor.material.integral.Screens.clickSpan;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.components.view.CommonBanner;
import com.torranor.material.config.WebUrls;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.home.view.MemberRechargeAdvDialog;
import com.torranor.material.module.login.activity.RegisterActivity;
import com.torranor.material.module.mine.activity.MyAgreementActivity;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Every screen that opens a web page gets there with its address and title. */
@RunWith(RobolectricTestRunner.class)
public class WebCallersTest {

    @Before
    public void setUp() {
        TestBackend.attach();
    }

    /**
     * Takes the oldest intent this activity started off its own queue; each call consumes one, so
     * calls must follow the taps in order.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreementEntriesOpenTheirPages() {
        MyAgreementActivity activity = Robolectric.buildActivity(MyAgreementActivity.class).setup().get();
        int[] ids = {R.id.tv_contact, R.id.tv_look, R.id.tv_protocol, R.id.tv_about, R.id.tv_privacy_protocol};
        String[] urls = {WebUrls.cooperationUrl, WebUrls.settlementAgreementUrl, WebUrls.memberAgreementUrl,
                WebUrls.useAgreementUrl, WebUrls.privacyProtocolUrl};
        String[] titles = {"商家合作协议", "用户注册协议", "用户充值协议", "用户协议", "隐私协议"};
        // The three arrays are parallel, with index i pairing a view id with its expected URL and
        // title, so reordering one means reordering the others.
        for (int i = 0; i < ids.length; i++) {
            // Screens.click empties ClickFilter's tap times, so five quick taps on the frozen
            // clock are not dropped as repeats.
            click(activity.findViewById(ids[i]));
            assertOpensPage(next(activity), urls[i], titles[i]);
        }
    }

    @Test
    public void registerAgreementLinkOpensThePrivacyPage() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        clickSpan(activity.findViewById(R.id.tvAgreement));
        assertOpensPage(next(activity), WebUrls.privacyProtocolUrl, "共享仓用户协议");
    }

    @Test
    public void homeBannerOpensItsPage() {
        // The first top advertisement read through the API supplies the address and name that the
        // banner's first page should carry.
        Banner.HomeBanner first = TestBackend.api().getBannerItems().toBlocking().single()
                .getData().getTopAdvertiseList().get(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonBanner banner = activity.findViewById(R.id.bannerNormal);
        // Banner pages arrive from an asynchronous request, and touching before any child exists
        // would open nothing.
        TestBackend.await(() -> banner.getChildCount() > 0);
        // A down and then an up touch at the same point, fed straight to onTouch, count as a tap
        // on the current page.
        banner.onTouch(banner, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        banner.onTouch(banner, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertOpensPage(next(activity), first.getLinkUrl(), first.getName());
    }

    @Test
    public void mainPopupOpensItsPageWithShareData() {
        TestBackend.loginAs("13800000001", "member123");
        // Stores -1 as today's value in preferences before MainActivity starts; the test relies on
        // this for the popup to be shown.
        PreferenceStore.setToday(RuntimeEnvironment.getApplication(), -1);
        Banner.HomeBanner popup = TestBackend.api().getBanners().toBlocking().single()
                .getData().getPopupAdvertiseList().get(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog[] shown = new Dialog[1];
        // Polls the shown dialogs until a MemberRechargeAdvDialog that is still showing turns up;
        // the array holds the match because a lambda can only capture effectively final locals.
        TestBackend.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                shown[0] = d instanceof MemberRechargeAdvDialog && d.isShowing() ? d : shown[0];
            }
            return shown[0] != null;
        });
        Dialog dialog = shown[0];
        click(dialog.findViewById(R.id.iv_adv_content));
        Intent intent = next(activity);
        // Besides address and title, the popup passes its share link in the shareLinkUrl extra.
        assertEquals(popup.getShareLinkUrl(), intent.getStringExtra("shareLinkUrl"));
        assertOpensPage(intent, popup.getLinkUrl(), popup.getName());
    }
}
