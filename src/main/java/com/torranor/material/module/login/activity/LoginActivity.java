/*
 * Login screen with two modes, phone plus SMS code and account plus password, which tvSwitch
 * toggles. Clicks check the input locally, show a loading dialog and call the presenter. Replies
 * come back through dealCodeInfo and dealLoginInfo, which dismiss the dialog. A successful login
 * stores the user and token, then navigateAfterLogin acts on the flag read in initData. Touches
 * outside the focused text field hide the keyboard.
 */
package com.torranor.material.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.account.contract.LoginView;
import com.torranor.material.account.presenter.LoginPresenter;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.ClearEditText;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.SignalEvent;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.VerifyCodeTimer;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.SoftInputAdjuster;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.mine.setting.activity.ModifyPasswordActivity;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseRVActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    @BindView(R.id.tvTipFirst)
    TextView tvTipFirst;
    @BindView(R.id.tvTipSecond)
    TextView tvTipSecond;
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;

    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    @BindView(R.id.etMsgCode)
    ClearEditText etMsgCode;
    @BindView(R.id.llAccount)
    LinearLayout llAccount;
    @BindView(R.id.etAccount)
    ClearEditText etAccount;
    @BindView(R.id.llEye)
    LinearLayout llEye;
    @BindView(R.id.etPassword)
    ClearEditText etPassword;
    @BindView(R.id.ivEye)
    ImageView ivEye;

    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;

    /**
     * True shows the phone and code fields; false shows the account and password fields.
     */
    private boolean phoneLoginMode = true;
    /**
     * True masks the password; reset to true whenever the account mode is entered.
     */
    private boolean passwordHidden = true;
    /**
     * Created on the first successful code send and reused afterwards; cancelled in onDestroy.
     */
    private VerifyCodeTimer sendCodeTimer;
    /**
     * Read from the intent's flag extra in initData; 0 when the screen is started without one.
     */
    private int entryFlag = 0;

    /**
     * Flags 0 and 2 just close this screen. Flag 1 opens MainActivity without finishing. Flag 3
     * closes the screen and posts SignalEvent. Any other value leaves the login screen open after a
     * successful login.
     */
    private void navigateAfterLogin() {
        switch (entryFlag) {
            case 0:
                finish();
                break;
            case 1:
                MainActivity.startActivity(this);
                break;
            case 2:
                finish();
                break;
            case 3:
                finish();
                EventBus.getDefault().post(new SignalEvent());
                break;
        }
    }

    @OnClick({R.id.ivBack, R.id.llEye, R.id.tvForgetPassword, R.id.tvSwitch, R.id.tvGetCode, R.id.tvLogin, R.id.tvRegister})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every tap, even when ClickFilter then drops the click.
        KeyboardUtils.hideKeyboard(this);
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.llEye:
                    //eye
                    passwordHidden = !passwordHidden;
                    ivEye.setImageResource(passwordHidden ? R.drawable.password_hidden : R.drawable.password_show);
                    etPassword.setTransformationMethod(passwordHidden ? PasswordTransformationMethod.getInstance() :
                            HideReturnsTransformationMethod.getInstance());
                    //光标定位到EditText末尾
                    etPassword.setSelection(etPassword.getText().length());
                    break;
                case R.id.tvForgetPassword:
                    ModifyPasswordActivity.startActivity(this);
                    break;
                case R.id.tvSwitch:
                    //switch
                    phoneLoginMode = !phoneLoginMode;
                    tvTipFirst.setText(phoneLoginMode ? R.string.login_by_phone : R.string.login_by_account);
                    tvTipSecond.setText(phoneLoginMode ? R.string.login_phone_tip : R.string.login_account_tip);
                    tvSwitch.setText(phoneLoginMode ? R.string.login_by_account : R.string.login_by_phone);
                    ivSwitch.setImageResource(phoneLoginMode ? R.mipmap.img_account_login : R.mipmap.img_switch);

                    if (phoneLoginMode) {
                        etPhone.setText("");
                        etMsgCode.setText("");
                    } else {
                        passwordHidden = true;
                        ivEye.setImageResource(R.drawable.password_hidden);
                        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        etAccount.setText("");
                        etPassword.setText("");
                    }

                    llPhone.setVisibility(phoneLoginMode ? View.VISIBLE : View.GONE);
                    llAccount.setVisibility(phoneLoginMode ? View.GONE : View.VISIBLE);
                    // The phone row slides in from one side while the account row slides out, and
                    // the reverse when switching back.
                    llPhone.setAnimation(phoneLoginMode ? AnimationUtils.makeInAnimation(this, true) : AnimationUtils.makeOutAnimation(this, false));
                    llAccount.setAnimation(phoneLoginMode ? AnimationUtils.makeOutAnimation(this, true) : AnimationUtils.makeInAnimation(this, false));
                    break;
                case R.id.tvGetCode:
                    //get msg code
                    String phone = etPhone.getText().toString();
                    // The code is only requested for a phone that passes AppUtils.isInvalidPhone;
                    // the reply goes to dealCodeInfo.
                    if (AppUtils.isInvalidPhone(phone)) {
                        ToastUtils.getInstance().showToastRes(this, R.string.toast_invalid_phone);
                        return;
                    }
                    showDialog();
                    presenter.getVerficationCode(phone, "2");
                    break;
                case R.id.tvLogin:
                    //login
                    phone = etPhone.getText().toString();
                    String code = etMsgCode.getText().toString();

                    String account = etAccount.getText().toString();
                    String password = etPassword.getText().toString();
                    if (phoneLoginMode) {
                        if (AppUtils.isInvalidPhone(phone)) {
                            ToastUtils.getInstance().showToastRes(this, R.string.toast_invalid_phone);
                            return;
                        }

                        if (ValueUtils.isStringEmpty(code)) {
                            ToastUtils.getInstance().showToastRes(this, R.string.toast_invalid_msg_code);
                            return;
                        }
                    } else {
                        if (AppUtils.hasSpecialChars(account)) {
                            ToastUtils.getInstance().showToastRes(this, R.string.toast_invalid_account);
                            return;
                        }

                        if (AppUtils.isInvalidPassword(password)) {
                            ToastUtils.getInstance().showToastRes(this, R.string.toast_invalid_password);
                            return;
                        }
                    }

                    showDialog();
                    // The login type is "0" in phone mode and "1" in account mode; the reply goes
                    // to dealLoginInfo.
                    presenter.login(phoneLoginMode ? "0" : "1", phone, code, account, password);
                    break;
                case R.id.tvRegister:
                    RegisterActivity.startActivity(this);
                    break;
            }
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().setAppComponent(appComponent).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // The flag decides the action after a successful login, as navigateAfterLogin describes.
        entryFlag = getIntent().getIntExtra("flag", 0);
    }

    @Override
    public void configViews() {
        // Registers the soft-input helper on this activity before the status bar is styled.
        SoftInputAdjuster.assistActivity(this);
        mImmersionBar.statusBarColor(R.color.colorOpaque)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorAccountStatusBar)
                .init();

        setSwipeBackEnable(false);
        // Underlines the forgot-password text by setting the paint flags directly.
        tvForgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvForgetPassword.getPaint().setAntiAlias(true);
    }

    @Override
    public void showError(String msg, Throwable e) {
        dismissDialog();
        AppUtils.handleError(this, msg, e);
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    public void showDialog() {
        showDialog("");
    }

    @Override
    public void dealCodeInfo(MsgCode msgCode) {
        dismissDialog();
        ToastUtils.getInstance().show(this, msgCode.getMessage());
        // The server message is shown either way; the countdown only starts on a success code.
        if (msgCode.getCode().equals(NetworkConfig.successCode)) {
            if (ValueUtils.isNull(sendCodeTimer))
                sendCodeTimer = new VerifyCodeTimer(tvGetCode, 60000, 1000, "#5C7AAE");
            sendCodeTimer.start();
        }
    }

    @Override
    public void dealLoginInfo(UserData userData) {
        dismissDialog();
        // A success code with no user data is treated as a failure and nothing is stored.
        if (ValueUtils.isEqual(NetworkConfig.successCode, userData.getCode())) {
            UserBean user = userData.getData();
            if (ValueUtils.isNull(user)) {
                ToastUtils.getInstance().show(this, "登录异常");
                return;
            }
            // The user and token are saved before navigation, so the next screen can read them.
            PreferenceStore.setUser(this, user);
            PreferenceStore.setToken(this, user.getToken());
            ToastUtils.getInstance().show(this, "登录成功");
            navigateAfterLogin();
        } else {
            ToastUtils.getInstance().show(this, userData.getMessage());
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void startActivity(Context context, int flag) {
        // Passes the flag read by initData; startActivity(Context) sends none, so the flag is 0.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a press, the keyboard is hidden when the touch lands outside the focused EditText,
        // and the event then goes through the normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its bounds in window
     * coordinates.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict. For example, a field at left 40, top 200, width 300 and height 50
            // spans 40 to 340 across and 200 to 250 down. A touch at (100, 220) keeps the
            // keyboard, while one at (100, 250) or (100, 260) hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops updating tvGetCode once the screen is destroyed.
        if (ValueUtils.isNotNull(sendCodeTimer))
            sendCodeTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the keyboard and closes the screen; returning true stops the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KeyboardUtils.hideKeyboard(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
