/*
 * Changes the signed-in user's phone number in two stages controlled by isVerifyingOldPhone. In
 * the first stage a code is sent to the stored number and then checked. In the second stage the
 * same views collect a new number and its code, and the change is submitted. Clicks reach
 * presenter calls through onClick, and the presenter answers through dealMsgCode,
 * dealCheckMsgCode, dealModifyPhone, showError or complete. Every request path opens the loading
 * dialog first, and every one of those callbacks dismisses it.
 */
package com.torranor.material.module.mine.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.torranor.material.event.NoticeEvent;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.contract.PhoneView;
import com.torranor.material.module.mine.account.CheckPhonePresenter;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.util.VerifyCodeTimer;

import org.greenrobot.eventbus.EventBus;

public class ModifyPhoneActivity extends BaseRVActivity<CheckPhonePresenter> implements PhoneView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * True while the stored number is being confirmed; dealCheckMsgCode sets it false once and
     * nothing sets it back, so onClick and dealCheckMsgCode branch on it.
     */
    private boolean isVerifyingOldPhone = true;
    private String phone;
    /**
     * Last new number submitted from tv_next, kept so dealModifyPhone can save it on success.
     */
    private String newPhone;
    private int userId;
    /**
     * Created on the first successful code request and reused afterwards; cancelled on the stage
     * change and in onDestroy.
     */
    private VerifyCodeTimer codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.act_modify_phone;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ModifyPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.app_color);
        mImmersionBar.navigationBarColor(R.color.app_background_color);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
        tvTitle.setText(R.string.et_number);
    }

    public void showDialog() {
        showDialog("");
    }

    @Override
    public void initData() {
        // If no user is stored, phone and userId keep their defaults, null and 0, and tvPhone is
        // left unchanged.
        UserBean user = PreferenceStore.getUser(this);
        if (ValueUtils.isNotNull(user)) {
            userId = user.getId();
            phone = user.getPhone();
            tvPhone.setText(phone);
        }
    }

    @Override
    public void showError(String reqApi, Throwable e) {
        dismissDialog();
        AppUtils.handleError(this, reqApi, e);
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void dealMsgCode(MsgCode msgCode) {
        // The server message is always shown, but only a response whose code equals
        // NetworkConfig.successCode starts the countdown.
        dismissDialog();
        ToastUtils.getInstance().show(this, msgCode.getMessage());
        //获取验证码倒计时
        if (ValueUtils.isEqual(NetworkConfig.successCode, msgCode.getCode()))
            if (ValueUtils.isNull(codeTimer)) {
                // Built with 60 * 1000 = 60000 and 1000 on the first success; the else binds to
                // the inner null check, so later successes restart this same timer and a failure
                // code starts nothing.
                codeTimer = new VerifyCodeTimer(tvGetCode, 60 * 1000, 1000, "#5C7AAE");
                codeTimer.start();
            } else
                codeTimer.start();
    }

    @Override
    public void dealCheckMsgCode(BaseBean baseBean) {
        dismissDialog();
        // Stage two begins only when the check succeeds while still in stage one; any other
        // response, including a success code after stage one, just shows the server message.
        if (ValueUtils.isEqual(NetworkConfig.successCode, baseBean.getCode()) && isVerifyingOldPhone) {
            tvPhone.setVisibility(View.GONE);
            etPhone.setVisibility(View.VISIBLE);
            etCode.setText("");
            etCode.clearFocus();
            // The old countdown is stopped and the get-code button is reset to clickable text in
            // app_color, so a code for the new number can be requested at once.
            if (ValueUtils.isNotNull(codeTimer))
                codeTimer.cancel();
            tvGetCode.setClickable(true);
            tvGetCode.setText(R.string.verify_code);
            tvGetCode.setTextColor(getResources().getColor(R.color.app_color));
            tvNext.setText(R.string.finish);
            // Cleared last, after the views are switched; from here tv_get_code and tv_next act on
            // the entered number.
            isVerifyingOldPhone = false;
        } else {
            ToastUtils.getInstance().show(this, baseBean.getMessage());
        }
    }

    @Override
    public void dealModifyPhone(BaseBean baseBean) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, baseBean.getCode())) {
            ToastUtils.getInstance().show(this, "修改成功");
            // Saves the number captured at submission, then NoticeEvent lets a registered
            // SettingActivity refresh its masked phone.
            PreferenceStore.setUserPhone(this, newPhone);
            EventBus.getDefault().post(new NoticeEvent());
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

    @OnClick({R.id.iv_left_arrow, R.id.tv_get_code, R.id.tv_next})
    public void onClick(View view) {
        // The keyboard is hidden even when ClickFilter then rejects the click.
        KeyboardUtils.hideKeyboard(this);
        if (!ClickFilter.isClickAllowed(view.getId()))
            return;
        String code;
        // Local copy of the entered number; the field of the same name is written only in the
        // tv_next branch.
        String newPhone;
        switch (view.getId()) {
            case R.id.iv_left_arrow:
                finish();
                return;
            case R.id.tv_get_code:
                if (isVerifyingOldPhone) {
                    showDialog();
                    // Stage one sends the code to the stored number, so no input check is done
                    // here.
                    presenter.sendCode(phone, "3");
                    return;
                }
                newPhone = etPhone.getText().toString();
                if (AppUtils.isInvalidPhone(newPhone)) {
                    ToastUtils.getInstance().showToastRes(this, R.string.phone_number_valid);
                    return;
                }
                showDialog();
                presenter.sendCode(newPhone, "3");
                return;
            case R.id.tv_next:
                code = etCode.getText().toString();
                if (isVerifyingOldPhone) {
                    if (ValueUtils.isStringEmpty(code)) {
                        ToastUtils.getInstance().showToastRes(this, R.string.input_verify_code);
                        return;
                    }
                    showDialog();
                    presenter.checkCode(phone, code, "3");
                    return;
                }
                newPhone = etPhone.getText().toString();
                // Copied to the field before validation, so it holds whatever was last submitted;
                // dealModifyPhone reads it only after a successful request.
                this.newPhone = newPhone;
                // The number is checked before the code, so an invalid number with an empty code
                // shows only the phone message.
                if (AppUtils.isInvalidPhone(newPhone)) {
                    ToastUtils.getInstance().showToastRes(this, R.string.phone_number_valid);
                    return;
                } else if (ValueUtils.isStringEmpty(code)) {
                    ToastUtils.getInstance().showToastRes(this, R.string.input_verify_code);
                    return;
                } else {
                    showDialog();
                    presenter.modifyPhone(newPhone, code, userId);
                    return;
                }
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown tied to tvGetCode once the activity is destroyed; the timer is null
        // if no code request ever succeeded.
        if (ValueUtils.isNotNull(codeTimer))
            codeTimer.cancel();
    }
}
