/*
 * Phone registration screen. A code request stores the typed number and calls the presenter;
 * submit checks the code and the agreement flag, then calls register with the stored number, the
 * invite code and the analytics channel. The presenter answers through the RegisterView callbacks,
 * which close the progress dialog and either start the 60-second resend countdown or save the
 * returned user and token and open the main screen. A global layout listener pads the content
 * above the soft keyboard, and dispatchTouchEvent hides the keyboard when a tap lands outside the
 * focused EditText.
 */
package com.torranor.material.module.login.activity;

import com.torranor.material.R;

import am.widget.multiactiontextview.MultiActionTextView;
import am.widget.multiactiontextview.MultiActionClickableSpan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.event.EmptyEvent;
import com.torranor.material.components.view.ClearEditText;
import com.torranor.material.components.view.MyWebView;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.config.WebUrls;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.account.contract.RegisterView;
import com.torranor.material.account.presenter.RegisterPresenter;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.util.VerifyCodeTimer;
import com.umeng.analytics.AnalyticsConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseRVActivity<RegisterPresenter> implements RegisterView {

  @BindView(R.id.et_register_phone)
  ClearEditText etPhone;
  @BindView(R.id.et_register_code)
  ClearEditText etMsgCode;
  @BindView(R.id.tv_register_get_code)
  TextView tvGetCode;
  @BindView(R.id.etInviteCode)
  ClearEditText etInviteCode;
  @BindView(R.id.tvInviteCode)
  TextView tvInviteCode;
  @BindView(R.id.tvAgreement)
  MultiActionTextView tvAgreement;
  @BindView(R.id.ivSelect)
  ImageView ivSelect;
  /**
   * Set only by the get-code tap. Submit sends this value rather than the current text, so it is
   * null if no code was requested and keeps the old number if the field is edited afterwards.
   */
  private String phone;
  private VerifyCodeTimer countDownTimer;
  /**
   * Starts true, so submit passes the agreement check until the select icon is tapped.
   */
  private boolean agreementChecked = true;

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, RegisterActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void initData() {
  }

  //onGlobalLayout监听器
  private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(final View decorView,
      final View contentView) {
    // Derives the keyboard height from how far the visible frame's bottom sits above the root
    // view's height. Example without a navigation bar: root height 2000 and r.bottom 1200 give
    // heightDiff 800, so the content gets 800 pixels of bottom padding; when r.bottom returns to
    // 2000 the padding goes back to 0.
    return () -> {
      Rect r = new Rect();
      decorView.getWindowVisibleDisplayFrame(r);//获取位于屏幕中的“应用窗口”区域位置，也就是当前可见区域
      /** 获取屏幕的高度 */

      int screenHeight = decorView.getRootView().getHeight();
      int heightDiff;
      // With a navigation bar the visible frame stops above it, so the bar's height is subtracted.
      // Example: root 2000, bar 100 and r.bottom 1900 with no keyboard give 0 rather than 100.
      if (AppUtils.hasNavigationBar(this)) {
        // 减去虚拟按键的高度
        heightDiff = screenHeight - r.bottom - AppUtils.getNavigationBarHeight(this);
      } else {
        heightDiff = screenHeight - r.bottom;
      }
      // setPadding triggers another layout pass and so another call to this listener; comparing
      // with the current bottom padding first lets that second call change nothing.
      if (heightDiff != 0) {
        // 如果两次高度不一致 视为软键盘显示/隐藏
        if (contentView.getPaddingBottom() != heightDiff) {
          contentView.setPadding(0, getStatusBarHeight(), 0, heightDiff);
        }
      } else if (contentView.getPaddingBottom() != 0) {
        contentView.setPadding(0, getStatusBarHeight(), 0, 0);
      }
    };
  }

  @Override
  public void configViews() {
    mImmersionBar.fitsSystemWindows(true);
    mImmersionBar.statusBarColor(R.color.white);
    mImmersionBar.navigationBarColor(R.color.white);
    mImmersionBar.statusBarDarkFont(true);
    mImmersionBar.init();
    View decorView = getWindow().getDecorView();
    final View contentView = findViewById(android.R.id.content);
    final ViewTreeObserver.OnGlobalLayoutListener listener = createLayoutListener(decorView, contentView);
    decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    bindHintVisibility(etInviteCode, tvInviteCode);
    // The span covers characters 7 to 16 of the register_agreement string, and tapping them opens
    // the privacy protocol URL in MyWebView. Editing that string resource can move the link off
    // the intended words.
    MultiActionClickableSpan color = new MultiActionClickableSpan(7, 16, Color.parseColor("#5C7AAE"),
        false, true, (widget, span) ->
        MyWebView.startActivity(this, WebUrls.privacyProtocolUrl, "共享仓用户协议"));
    tvAgreement.setText(R.string.register_agreement,
        new MultiActionClickableSpan[]{color});
  }

  @OnClick({R.id.tv_register_commit, R.id.tv_register_get_code, R.id.ivSelect, R.id.iv_register_back})
  public void onClick(View view) {
    KeyboardUtils.hideKeyboard(this);
    switch (view.getId()) {
      case R.id.tv_register_get_code:
        phone = etPhone.getText().toString();
        showDialog();
        // The typed number is captured before the request and passed to the presenter unchanged;
        // the answer arrives in dealAuthCode.
        presenter.sendAuthCode(phone, "1");
        break;
      case R.id.tv_register_commit:
        String authcode = etMsgCode.getText().toString();
        // Checks run in order: an empty code first, then the agreement flag. An empty invite code
        // is allowed and is sent as an empty string.
        if (ValueUtils.isStringEmpty(authcode)) {
          ToastUtils.getInstance().show(this, "请输入验证码");
          return;
        }
        String recommendPeople = etInviteCode.getText().toString();
        if (!agreementChecked) {
          ToastUtils.getInstance().show(this, "请同意相关协议");
          return;
        }
        String channel = AnalyticsConfig.getChannel(this);
        showDialog();
        // The first two arguments are passed empty; phone is the number stored at the last code
        // request.
        presenter.register("", "", phone, authcode, recommendPeople, channel);
        break;
      case R.id.ivSelect:
        ivSelect.setImageResource(agreementChecked ? R.drawable.ic_check_on
            : R.drawable.ic_check_off);
        agreementChecked = !agreementChecked;
        break;
      case R.id.iv_register_back:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
    DaggerActivityComponent.Builder activityComponent = DaggerActivityComponent.builder();
    activityComponent.setAppComponent(appComponent);
    activityComponent.build().inject(this);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only a finger-down can hide the keyboard, and the event is still dispatched normally
    // afterwards so the touched view receives it.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      //获得当前得到焦点的View
      View v = getCurrentFocus();
      if (isShouldHideInput(v, ev)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
      return super.dispatchTouchEvent(ev);
    }
    //必不可少,否则所有的组件都不会有TouchEvent
    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }
    return onTouchEvent(ev);
  }

  /**
   * 判断是否该隐藏键盘
   */
  public boolean isShouldHideInput(View v, MotionEvent event) {
    // Tests the touch against the focused EditText's rectangle in window coordinates. Example: a
    // view at (40, 300) sized 600 by 120 spans x 40 to 640 and y 300 to 420, so a tap at (100,
    // 500) is outside and returns true. The comparisons are strict, so a tap exactly on an edge
    // counts as outside.
    if (v != null && (v instanceof EditText)) {
      int[] l = {0, 0};
      v.getLocationInWindow(l);
      int left = l[0];
      int top = l[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      return !(event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom);
    }
    return false;
  }

  @Override
  public void dealCheckMsgCode(BaseBean bean) {
  }

  @Override
  public void dealAuthCode(MsgCode msgCode) {
    dismissDialog();
    if (ValueUtils.isEqual(NetworkConfig.successCode, msgCode.getCode())) {
      ToastUtils.getInstance().show(RegisterActivity.this, "验证码获取成功");
      // The timer is built once with a 60000 ms span and 1000 ms ticks on tvGetCode, then reused;
      // start is called on each successful request.
      if (ValueUtils.isNull(countDownTimer)) {
        countDownTimer = new VerifyCodeTimer(tvGetCode, 60000, 1000, "#5C7AAE");
      }
      countDownTimer.start();
    } else {
      ToastUtils.getInstance().show(RegisterActivity.this, msgCode.getMessage());
    }
  }

  @Override
  public void dealRegister(UserData data) {
    dismissDialog();
    if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
      UserBean user = data.getData();
      // A success code with no user in the payload is still reported as a registration error.
      if (ValueUtils.isNull(user)) {
        ToastUtils.getInstance().show(RegisterActivity.this, "注册异常");
        return;
      }
      ToastUtils.getInstance().show(RegisterActivity.this, "注册成功");
      PreferenceStore.setUser(this, user);
      PreferenceStore.setToken(this, user.getToken());
      // finish only schedules the close, so this activity can still serve as the context that
      // starts MainActivity below.
      finish();
      EventBus.getDefault().post(new EmptyEvent());
      MainActivity.startActivity(this);
    } else {
      ToastUtils.getInstance().show(RegisterActivity.this, data.getMessage());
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

  /**
   * Shows hintView only while editText is empty, re-checked after every text change; here it ties
   * the invite-code hint to the invite-code field.
   */
  private void bindHintVisibility(final EditText editText, final TextView hintView) {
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
          hintView.setVisibility(View.VISIBLE);
        } else {
          hintView.setVisibility(View.GONE);
        }
      }
    });
  }

  public void showDialog() {
    showDialog("");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops the countdown from updating tvGetCode after the activity is gone; the timer
    // is null if no code was ever sent.
    if (ValueUtils.isNotNull(countDownTimer)) {
      countDownTimer.cancel();
    }
  }
}
