/*
 * Checks LoginActivity, RegisterActivity and RegisterPreActivity by typing into their fields,
 * tapping through click, then reading toasts, the stored user and started intents. The test
 * instance registers on the default EventBus in setUp and records each SignalEvent and EmptyEvent,
 * so tests can check which event a screen posted; tearDown unregisters it. SMS codes are read from
 * the MallBackend returned by TestBackend.attach, and registration tests build new numbers with
 * freshPhone so they don't meet seeded accounts. HomeJobsTest reuses the click helper.
 */
package com.torranor.material.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.event.EmptyEvent;
import com.torranor.material.event.SignalEvent;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.login.activity.RegisterActivity;
import com.torranor.material.module.login.activity.RegisterPreActivity;
import com.torranor.material.module.mine.setting.activity.ModifyPasswordActivity;
import com.torranor.material.network.bean.InviteListBean;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.PreferenceStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mall.backend.MallBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity, RegisterActivity and RegisterPreActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Kept from attach so tests can read the code last sent to a phone through lastSmsCode.
     */
    private MallBackend backend;
    private Application app;
    /**
     * Filled by the two subscribers in posting order; each test gets a new instance, so the list
     * starts empty.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        backend = TestBackend.attach();
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without this the default bus would keep this test instance and deliver later tests'
        // events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSignal(SignalEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEmpty(EmptyEvent event) {
        events.add(event);
    }

    /** A user's tap, a second after the last (past ClickFilter's 500 ms); the main looper then runs what it posted. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static LoginActivity login(int flag) {
        // The flag extra decides what follows a login, as the tests show: 0 and 3 finish the
        // screen, 3 also posts a SignalEvent, and 1 starts MainActivity while the screen stays
        // open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("flag", flag);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static String freshPhone(String prefix) {
        // Six digits come from the microsecond clock modulo 1,000,000, zero-padded; prefix "13911"
        // with 42,317 microseconds gives "13911042317", an 11-digit number.
        return prefix + String.format("%06d", System.nanoTime() / 1000 % 1000000);
    }

    @Test
    public void smsCodeRunsTheTimerAndCodeLoginStoresTheUserAndFinishes() {
        LoginActivity screen = login(0);
        type(screen, R.id.etPhone, "13800000002");
        click(screen, R.id.tvGetCode);
        TextView getCode = screen.findViewById(R.id.tvGetCode);
        TestBackend.await(() -> !getCode.isEnabled());
        // After the code request the button is disabled and shows the 60-second countdown, and the
        // toast confirms the code was sent.
        assertEquals("60s", getCode.getText().toString());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        // The code is the one the backend recorded for this phone, so the login succeeds without a
        // real SMS.
        type(screen, R.id.etMsgCode, backend.lastSmsCode("13800000002"));
        click(screen, R.id.tvLogin);
        TestBackend.await(screen::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        UserBean user = PreferenceStore.getUser(app);
        assertEquals(1002, user.getId());
        // The stored user and the separately stored token must agree.
        assertEquals(user.getToken(), PreferenceStore.getToken(app));
    }

    @Test
    public void switchToPasswordLoginWithFlagOneOpensMain() {
        LoginActivity screen = login(1);
        click(screen, R.id.tvSwitch);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llAccount).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llPhone).getVisibility());
        type(screen, R.id.etAccount, "plain");
        type(screen, R.id.etPassword, "plain123");
        click(screen, R.id.tvLogin);
        TestBackend.await(() -> PreferenceStore.getUser(app) != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // With flag 1 a login opens MainActivity and leaves this screen running.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void flagThreeFinishesAndTellsTheGoodsScreens() {
        LoginActivity screen = login(3);
        click(screen, R.id.tvSwitch);
        type(screen, R.id.etAccount, "13800000003");
        type(screen, R.id.etPassword, "lapsed123");
        click(screen, R.id.tvLogin);
        TestBackend.await(screen::isFinishing);
        // Besides finishing, flag 3 posts exactly one event, a SignalEvent.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof SignalEvent);
    }

    @Test
    public void badInputAndRefusedLoginShowTheirMessages() {
        LoginActivity screen = login(0);
        type(screen, R.id.etPhone, "12345");
        click(screen, R.id.tvGetCode);
        // These two refusals come from checks in the screen itself, so their toasts are read at
        // once; the wrong password needs the backend's reply and is awaited.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.etPhone, "13800000002");
        click(screen, R.id.tvLogin);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.tvSwitch);
        type(screen, R.id.etAccount, "plain");
        type(screen, R.id.etPassword, "wrong999");
        click(screen, R.id.tvLogin);
        TestBackend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves no user stored and the screen open.
        assertNull(PreferenceStore.getUser(app));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void forgottenPasswordAndRegisterLinksOpenTheirScreens() {
        LoginActivity screen = login(0);
        click(screen, R.id.tvForgetPassword);
        assertEquals(ModifyPasswordActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.tvRegister);
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerWithInviteStoresUserPostsEventAndOpensMain() {
        String phone = freshPhone("13911");
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.et_register_phone, phone);
        click(screen, R.id.tv_register_get_code);
        // The code button disables once the request succeeds, which marks the countdown as
        // started.
        TestBackend.await(() -> !screen.findViewById(R.id.tv_register_get_code).isEnabled());
        assertEquals("验证码获取成功", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_register_code, backend.lastSmsCode(phone));
        // The final part of this test shows the invitee on the seeded member's invite list, tying
        // INV1001 to that account.
        type(screen, R.id.etInviteCode, "INV1001");
        click(screen, R.id.tv_register_commit);
        TestBackend.await(screen::isFinishing);

        UserBean user = PreferenceStore.getUser(app);
        assertEquals(phone, user.getPhone());
        assertNotNull(user.getToken());
        assertEquals(user.getToken(), PreferenceStore.getToken(app));
        // Registration posts an EmptyEvent, finishes and opens MainActivity.
        assertTrue(events.get(0) instanceof EmptyEvent);
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        TestBackend.loginAs("13800000001", "member123");
        InviteListBean invites = TestBackend.api().getInviteList(1, 1, 100).toBlocking().single();
        // The invite list shows phones masked: the first three digits, four stars, then the digits
        // from index 7, so "13911042317" becomes "139****2317".
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        boolean listed = false;
        for (InviteListBean.InviteDetail d : invites.getData().getList()) {
            listed |= masked.equals(d.getPhone());
        }
        assertTrue(listed);
    }

    @Test
    public void registerChecksCodeAndAgreementAndShowsRefusals() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.et_register_phone, "13800000002");
        // Commit checks the code first and the agreement second, so each toast shows which check
        // failed.
        click(screen, R.id.tv_register_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.ivSelect);
        type(screen, R.id.et_register_code, "123456");
        click(screen, R.id.tv_register_commit);
        assertEquals("请同意相关协议", ShadowToast.getTextOfLatestToast());
        // a registered phone gets no register code
        click(screen, R.id.tv_register_get_code);
        // A registered phone is refused a code: the wait is for any toast other than the agreement
        // one, and the button stays enabled because no countdown starts.
        TestBackend.await(() -> !"请同意相关协议".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.tv_register_get_code).isEnabled());
    }

    @Test
    public void registerPreChecksPhoneAndCode() {
        RegisterPreActivity screen = Robolectric.buildActivity(RegisterPreActivity.class).setup().get();
        type(screen, R.id.et_register_phone, "1380000");
        click(screen, R.id.tv_register_get_code);
        // Seven digits fail the format check before any request is made.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        String phone = freshPhone("13922");
        type(screen, R.id.et_register_phone, phone);
        click(screen, R.id.tv_register_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_register_get_code);
        TestBackend.await(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The typed code is sure to differ from the one sent: "111111" if the sent one is
        // "000000", otherwise "000000".
        type(screen, R.id.et_register_code, "000000".equals(backend.lastSmsCode(phone)) ? "111111" : "000000");
        click(screen, R.id.tv_register_commit);
        // The refusal replaces the code toast and the screen stays open.
        TestBackend.await(() -> !"验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
