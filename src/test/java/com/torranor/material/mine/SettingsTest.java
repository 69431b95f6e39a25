/*
 * Drives the settings screens against the backend: nickname change, two-step phone change,
 * password reset, input checks and logout. Each test then checks both the screen and what the
 * backend or PreferenceStore holds afterwards. Verification codes are read from the backend by
 * phone rather than typed from a known value. awaitNewCode compares against the code noted before
 * the tap, so a code left over from registration is never taken for the new one. Tests that open
 * MainActivity through MineTabTest keep it alive, to check that it reflects a change finished in
 * another activity.
 */
package com.torranor.material.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.setting.activity.ModifyPasswordActivity;
import com.torranor.material.module.mine.setting.activity.ModifyPhoneActivity;
import com.torranor.material.module.mine.setting.activity.SettingActivity;
import com.torranor.material.module.mine.setting.activity.UpdateNickNameActivity;
import com.torranor.material.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Attaches the backend before each test so every screen's requests reach it.
        TestBackend.attach();
    }

    /**
     * Sets the text directly; no key events are sent, so only text-change listeners see the input.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        // showedToast matches any toast shown so far, not only the latest, so a later toast cannot
        // hide this one.
        TestBackend.await(() -> ShadowToast.showedToast(text));
    }

    /** Waits for a new SMS code to this phone and returns it. */
    private static String awaitNewCode(String phone, String before) {
        // A null code or the code seen before both count as not yet sent; for a phone with no
        // earlier code, before is null and any code counts.
        TestBackend.await(() -> TestBackend.attach().lastSmsCode(phone) != null
                && !TestBackend.attach().lastSmsCode(phone).equals(before));
        return TestBackend.attach().lastSmsCode(phone);
    }

    private static String freshPhone() {
        // Builds an 11-digit phone from 137 and 8 zero-padded digits of the microsecond clock. For
        // example, nanoTime 123456789012345 gives 123456789012 microseconds, 56789012 after the
        // modulo, so the phone is 13756789012.
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    @Test
    public void nicknameChangeRefreshesTheMineTab() {
        MineFlows.freshUser();
        MainActivity main = MineTabTest.openMineTab();
        UpdateNickNameActivity nick = Robolectric.buildActivity(UpdateNickNameActivity.class).setup().get();
        type(nick, R.id.et_name, "老王建材");
        MineFlows.tap(nick.findViewById(R.id.tv_complete));
        awaitToast("修改成功");
        // The mine tab opened earlier must show the new name without being rebuilt.
        assertEquals("老王建材", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        // The user id comes from PreferenceStore and the nickname is fetched fresh from the
        // backend, so the change must have been saved, not only shown.
        int id = PreferenceStore.getUser(RuntimeEnvironment.getApplication()).getId();
        assertEquals("老王建材", TestBackend.api().getUserById(id).toBlocking().single().getData().getNickname());
    }

    @Test
    public void phoneIsChangedInTwoStepsWithCodes() {
        String old = MineFlows.freshUser();
        MainActivity main = MineTabTest.openMineTab();
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        // The code sent when the user was registered is noted, so awaitNewCode waits for the one
        // this tap asks for.
        String registered = TestBackend.attach().lastSmsCode(old);
        MineFlows.tap(modify.findViewById(R.id.tv_get_code));
        // The first step proves the old phone with its code.
        type(modify, R.id.et_code, awaitNewCode(old, registered));
        MineFlows.tap(modify.findViewById(R.id.tv_next));
        // The new-phone field turning visible marks the second step.
        TestBackend.await(() -> modify.findViewById(R.id.et_phone).getVisibility() == View.VISIBLE);

        String fresh = freshPhone();
        type(modify, R.id.et_phone, fresh);
        MineFlows.later();
        MineFlows.tap(modify.findViewById(R.id.tv_get_code));
        // The new phone has had no code before, so null is passed and its first code is taken.
        type(modify, R.id.et_code, awaitNewCode(fresh, null));
        MineFlows.later();
        MineFlows.tap(modify.findViewById(R.id.tv_next));
        awaitToast("修改成功");
        // The phone is shown masked as the first 3 and last 4 digits around four stars; for
        // example, 13756789012 becomes 137****9012.
        assertEquals(fresh.substring(0, 3) + "****" + fresh.substring(7),
                ((TextView) main.findViewById(R.id.tv_user_phone)).getText().toString());
        // Logging in with the new phone checks that the backend now knows the account by it.
        TestBackend.loginAs(fresh, "pass1234");
    }

    @Test
    public void passwordIsResetWithACode() {
        String phone = MineFlows.freshUser();
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, R.id.et_phone, phone);
        // The code sent at registration is noted, so the reset waits for a code newer than it.
        String registered = TestBackend.attach().lastSmsCode(phone);
        MineFlows.tap(modify.findViewById(R.id.tv_get_code));
        type(modify, R.id.et_code, awaitNewCode(phone, registered));
        type(modify, R.id.et_new, "newpass99");
        type(modify, R.id.et_confirm, "newpass99");
        MineFlows.tap(modify.findViewById(R.id.tv_confirm));
        awaitToast("修改成功");
        // Logging in with the new password checks that the reset reached the backend.
        TestBackend.loginAs(phone, "newpass99");
    }

    @Test
    public void settingsBadInputShowsItsMessage() {
        MineFlows.freshUser();
        ModifyPasswordActivity password = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // A 7-digit phone is rejected before the other fields are looked at.
        type(password, R.id.et_phone, "1380000");
        MineFlows.tap(password.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The phone is now valid and the code arbitrary. The mismatched passwords are read
        // straight after the tap with no waiting, so that check must answer before any request.
        type(password, R.id.et_phone, "13800000002");
        type(password, R.id.et_code, "123456");
        type(password, R.id.et_new, "abcdef");
        type(password, R.id.et_confirm, "abcdeg");
        MineFlows.later();
        MineFlows.tap(password.findViewById(R.id.tv_confirm));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        UpdateNickNameActivity nick = Robolectric.buildActivity(UpdateNickNameActivity.class).setup().get();
        // Tapping complete with the nickname field left empty.
        MineFlows.tap(nick.findViewById(R.id.tv_complete));
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());

        ModifyPhoneActivity phone = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        // Tapping next with no code typed must toast at once, with no request.
        MineFlows.tap(phone.findViewById(R.id.tv_next));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheUserOpensLoginAndReturnsHome() {
        MineFlows.freshUser();
        MainActivity main = MineTabTest.openMineTab();
        // The screen is opened with the from extra set to 0, the case this test covers.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra("from", 0)).setup().get();
        MineFlows.tap(settings.findViewById(R.id.tv_logout));
        // The logout asks for confirmation in a dialog, and its right-hand choice confirms.
        MineFlows.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_choice));
        // The stored user is cleared asynchronously, so the test waits for it before reading the
        // started intent.
        TestBackend.await(() -> PreferenceStore.getUser(RuntimeEnvironment.getApplication()) == null);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // After logout the main screen stays open with its home tab selected, while the settings
        // screen finishes.
        assertTrue(main.findViewById(R.id.ll_home).isSelected());
        assertTrue(settings.isFinishing());
        assertTrue(!main.isFinishing());
        assertNull(PreferenceStore.getUser(RuntimeEnvironment.getApplication()));
    }
}
