/*
 * Screen for resetting a password using a phone number, a verification code and a new password
 * entered twice. Every click goes through onClick. It first hides the keyboard and drops clicks
 * that ClickFilter refuses. It then toggles a password field's visibility, asks the presenter for
 * a code, or checks all four fields and asks the presenter to change the password. Results come
 * back through dealMsgCode, dealModifyPassword and showError, and each closes the progress dialog
 * that showDialog opened. One VerifyCodeTimer is created on the first sent code and cancelled in
 * onDestroy.
 */
package com.torranor.material.module.mine.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.ClearEditText;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.IntHolder;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.contract.PasswordView;
import com.torranor.material.module.mine.account.ModifyPasswordPresenter;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.util.VerifyCodeTimer;
import org.greenrobot.eventbus.EventBus;

public class ModifyPasswordActivity extends BaseRVActivity<ModifyPasswordPresenter> implements PasswordView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_new)
    ClearEditText etNew;
    @BindView(R.id.et_confirm)
    ClearEditText etConfirm;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.ll_eye_new)
    LinearLayout llEyeNew;
    @BindView(R.id.ll_eye_confirm)
    LinearLayout llEyeConfirm;
    @BindView(R.id.iv_eye_new)
    ImageView ivEyeNew;
    @BindView(R.id.iv_eye_confirm)
    ImageView ivEyeConfirm;
    @BindView(R.id.tv_hint_phone)
    TextView tvHintPhone;
    @BindView(R.id.tv_hint_code)
    TextView tvHintCode;
    @BindView(R.id.tv_hint_new)
    TextView tvHintNew;
    @BindView(R.id.tv_hint_confirm)
    TextView tvHintConfirm;

    /**
     * Created on the first successful code request and reused afterwards; null until then.
     */
    private VerifyCodeTimer countDownTimer;
    /**
     * True while the field is masked; the eye handler flips it and picks the icon and
     * transformation from the new value.
     */
    private boolean newPasswordHidden = true;
    private boolean confirmPasswordHidden = true;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void configViews() {
        // Status bar and navigation bar settings are collected on mImmersionBar and applied by
        // init().
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.theme2);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
        tvTitle.setText(R.string.modify_password);
        // Each field's hint label shows while the field is empty and hides once text is typed.
        bindHintVisibility(etPhone, tvHintPhone);
        bindHintVisibility(etCode, tvHintCode);
        bindHintVisibility(etNew, tvHintNew);
        bindHintVisibility(etConfirm, tvHintConfirm);
    }

    @Override
    public void initData() {
        // The clear icon shows only while the field has focus and holds text; the eye toggle shows
        // only while the field has focus.
        etNew.setOnFocusChangeListener((v, hasFocus) -> {
            etNew.setClearIconVisible(hasFocus && etNew.getText().length() > 0);
            llEyeNew.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        });
        etConfirm.setOnFocusChangeListener((v, hasFocus) -> {
            etConfirm.setClearIconVisible(hasFocus && etConfirm.getText().length() > 0);
            llEyeConfirm.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_eye_new, R.id.ll_eye_confirm, R.id.tv_get_code, R.id.tv_confirm})
    public void onClick(View v) {
        // The keyboard is hidden before the click filter runs, so even a filtered click closes it.
        KeyboardUtils.hideKeyboard(this);
        if (!ClickFilter.isClickAllowed(v.getId())) return;
        String strPhone, strCode, strPassword, strConfirm;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_eye_new:
                // Example: starting masked (true), a tap sets false and shows icon_visibility_off
                // with plain text; the next tap masks the text again.
                newPasswordHidden = !newPasswordHidden;
                ivEyeNew.setImageResource(newPasswordHidden ? R.drawable.icon_visibility : R.drawable.icon_visibility_off);
                etNew.setTransformationMethod(newPasswordHidden ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation is swapped.
                etNew.setSelection(etNew.getText().length());
                break;
            case R.id.ll_eye_confirm:
                confirmPasswordHidden = !confirmPasswordHidden;
                ivEyeConfirm.setImageResource(confirmPasswordHidden ? R.drawable.icon_visibility : R.drawable.icon_visibility_off);
                etConfirm.setTransformationMethod(confirmPasswordHidden ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                etConfirm.setSelection(etConfirm.getText().length());
                break;
            case R.id.tv_get_code:
                strPhone = etPhone.getText().toString();
                // An invalid phone stops here with a toast and no dialog. The code request carries
                // type "4", the same value the password change sends.
                if (AppUtils.isInvalidPhone(strPhone)) {
                    ToastUtils.getInstance().showToastRes(this, R.string.notice_invalid_phone);
                    return;
                }
                showDialog();
                presenter.sendCode(strPhone, "4");
                break;
            case R.id.tv_confirm:
                // Checks run in this order: phone, code, both passwords, then the match. The first
                // check that fails shows its toast and returns.
                strPhone = etPhone.getText().toString();
                if (AppUtils.isInvalidPhone(strPhone)) {
                    ToastUtils.getInstance().showToastRes(this, R.string.notice_invalid_phone);
                    return;
                }
                strCode = etCode.getText().toString();
                if (ValueUtils.isStringEmpty(strCode)) {
                    ToastUtils.getInstance().showToastRes(this, R.string.notice_input_code);
                    return;
                }
                strPassword = etNew.getText().toString();
                strConfirm = etConfirm.getText().toString();
                // Both entries must pass the password rule on their own before they are compared.
                if (AppUtils.isInvalidPassword(strPassword) || AppUtils.isInvalidPassword(strConfirm)) {
                    ToastUtils.getInstance().showToastRes(this, R.string.notice_invalid_password);
                    return;
                }
                if (!ValueUtils.isEqual(strPassword, strConfirm)) {
                    ToastUtils.getInstance().showToastRes(this, R.string.notice_confirm_password_error);
                    return;
                }
                showDialog();
                // strConfirm is sent, which equals strPassword once the match check above has
                // passed.
                presenter.modifyPassword(strPhone, strCode, strConfirm, "4");
                break;
        }
    }

    @Override
    public void dealMsgCode(MsgCode bean) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, bean.getCode())) {
            ToastUtils.getInstance().showToastRes(this, R.string.notice_code_sent);
            // The timer runs 60 * 1000 ms in 1000 ms ticks, so 60 ticks, on the get-code view.
            // Later successes restart the same timer instead of building a new one.
            if (ValueUtils.isNull(countDownTimer)) {
                countDownTimer = new VerifyCodeTimer(tvGetCode, 60 * 1000, 1000, "#5C7AAE");
            }
            countDownTimer.start();
        } else {
            ToastUtils.getInstance().show(this, bean.getMessage());
        }
    }

    @Override
    public void dealModifyPassword(BaseBean baseBean) {
        dismissDialog();
        // On success the screen closes. The unauthorized branch clears the stored user data and
        // token, opens the login screen with a toast, posts IntHolder(0) and finishes all
        // activities except the main one.
        if (ValueUtils.isEqual(NetworkConfig.successCode, baseBean.getCode())) {
            ToastUtils.getInstance().show(this, "修改成功");
            finish();
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, baseBean.getCode())) {
            PreferenceStore.remove("UserData", this);
            PreferenceStore.remove("token", this);
            LoginActivity.startActivity(this);
            ToastUtils.getInstance().show(this, "登录信息已失效，请重新登录");
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(this, baseBean.getMessage());
        }
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    public void showDialog() {
        showDialog("");
    }

    @Override
    public void showError(String msg, Throwable e) {
        dismissDialog();
        AppUtils.handleError(this, msg, e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code was sent successfully, so it is null-checked before
        // cancel.
        if (ValueUtils.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injects this activity through a component built on the app component, which supplies the
        // presenter.
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    /**
     * Attaches a watcher that shows the label while the field's text is empty and hides it
     * otherwise; only afterTextChanged does any work.
     */
    private void bindHintVisibility(EditText editText, TextView textView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ValueUtils.isStringEmpty(s.toString())) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        });
    }
}
