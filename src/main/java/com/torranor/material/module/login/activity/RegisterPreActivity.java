/*
 * Registration step that checks a phone number and SMS code before going further. Get-code
 * validates the typed number and asks the presenter for a code; commit validates the number again,
 * checks that the code is non-empty and sends both to checkMsgCode. Presenter results come back
 * through the RegisterView callbacks, which close the progress dialog, start the 60-second resend
 * countdown after a successful code request and toast the server message on failure. Tapping any
 * of five role rows hides the role panel.
 */
package com.torranor.material.module.login.activity;

import com.torranor.material.R;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.ClearEditText;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.account.contract.RegisterView;
import com.torranor.material.account.presenter.RegisterPresenter;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.util.VerifyCodeTimer;

/**
 * 注册页面
 */
public class RegisterPreActivity extends BaseRVActivity<RegisterPresenter> implements RegisterView {

  @BindView(R.id.et_register_phone)
  ClearEditText etPhone;
  @BindView(R.id.et_register_code)
  ClearEditText etMsgCode;
  @BindView(R.id.tv_register_get_code)
  TextView tvGetCode;
  @BindView(R.id.llSelectRole)
  LinearLayout llSelectRole;

  /**
   * phone and msgCode hold the values sent with the last checkMsgCode call; the get-code branch
   * uses its own local number instead.
   */
  private String phone;
  private String msgCode;
  private VerifyCodeTimer countDownTimer;

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, RegisterPreActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void initData() {
  }


  @Override
  public void configViews() {
    mImmersionBar.fitsSystemWindows(true);
    mImmersionBar.statusBarColor(R.color.white);
    mImmersionBar.navigationBarColor(R.color.white);
    mImmersionBar.statusBarDarkFont(true);
    mImmersionBar.init();
  }

  @OnClick({R.id.iv_register_back, R.id.tv_register_commit, R.id.tv_register_get_code,
      R.id.ll_role_1, R.id.ll_role_2, R.id.ll_role_3,
      R.id.ll_role_4, R.id.ll_role_5})
  public void onClick(View view) {
    KeyboardUtils.hideKeyboard(this);
    switch (view.getId()) {
      case R.id.tv_register_get_code:
        String phoneNumber = etPhone.getText().toString();
        // AppUtils.isInvalidPhone rejects the number before any request, so no dialog opens and no
        // code is sent for a badly formed number.
        if (AppUtils.isInvalidPhone(phoneNumber)) {
          ToastUtils.getInstance().show(this, "手机号格式不正确");
          return;
        }
        showDialog();
        presenter.sendAuthCode(phoneNumber, "1");
        break;
      case R.id.tv_register_commit:
        phone = etPhone.getText().toString();
        // The phone is checked before the code, so when both are wrong only the phone toast shows.
        if (AppUtils.isInvalidPhone(phone)) {
          ToastUtils.getInstance().show(this, "手机号格式不正确");
          return;
        }
        msgCode = etMsgCode.getText().toString();
        if (ValueUtils.isStringEmpty(msgCode)) {
          ToastUtils.getInstance().show(this, "请输入验证码");
          return;
        }
        showDialog();
        presenter.checkMsgCode(phone, msgCode, "1");
        break;
      case R.id.iv_register_back:
        finish();
        break;
      // All five role rows close the selector panel the same way.
      case R.id.ll_role_1:
        hideRoleSelector(1);
        break;
      case R.id.ll_role_2:
        hideRoleSelector(2);
        break;
      case R.id.ll_role_3:
        hideRoleSelector(3);
        break;
      case R.id.ll_role_4:
        hideRoleSelector(4);
        break;
      case R.id.ll_role_5:
        hideRoleSelector(5);
        break;
      default:
        break;
    }
  }

  /**
   * Sets the panel to GONE and attaches the outgoing animation from
   * AnimationUtils.makeOutAnimation, where false selects the slide towards the left.
   */
  private void hideRoleSelector(int role) {
    llSelectRole.setVisibility(View.GONE);
    llSelectRole.setAnimation(AnimationUtils.makeOutAnimation(this, false));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_register_pre;
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
    DaggerActivityComponent.Builder activityComponent = DaggerActivityComponent.builder();
    activityComponent.setAppComponent(appComponent);
    activityComponent.build().inject(this);
  }

  /**
   * Only a failure is reported; on a success code the dialog closes and the screen stays as it is.
   */
  @Override
  public void dealCheckMsgCode(BaseBean bean) {
    dismissDialog();
    if (!ValueUtils.isEqual(NetworkConfig.successCode, bean.getCode())) {
      ToastUtils.getInstance().show(RegisterPreActivity.this, bean.getMessage());
    }
  }

  @Override
  public void dealAuthCode(MsgCode msgCode) {
    dismissDialog();
    if (ValueUtils.isEqual(NetworkConfig.successCode, msgCode.getCode())) {
      ToastUtils.getInstance().show(RegisterPreActivity.this, "验证码获取成功");
      // The countdown timer is created once, 60000 ms long with 1000 ms ticks on tvGetCode, and
      // restarted on every later successful request.
      if (ValueUtils.isNull(countDownTimer)) {
        countDownTimer = new VerifyCodeTimer(tvGetCode, 60000, 1000, "#5C7AAE");
      }
      countDownTimer.start();
    } else {
      ToastUtils.getInstance().show(RegisterPreActivity.this, msgCode.getMessage());
    }
  }

  @Override
  public void dealRegister(UserData data) {
    dismissDialog();
    // On success the screen only toasts and closes; unlike RegisterActivity, it saves no user or
    // token.
    if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
      ToastUtils.getInstance().show(RegisterPreActivity.this, "注册成功");
      finish();
    } else {
      ToastUtils.getInstance().show(RegisterPreActivity.this, data.getMessage());
    }
  }

  @Override
  public void complete() {
    dismissDialog();
  }

  @Override
  public void showError(String message, Throwable t) {
    dismissDialog();
    AppUtils.handleError(this, message, t);
  }

  public void showDialog() {
    showDialog("");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelled on destroy so the countdown does not keep updating tvGetCode after the activity is
    // gone; the timer is null if no code was ever sent.
    if (ValueUtils.isNotNull(countDownTimer)) {
      countDownTimer.cancel();
    }
  }
}
