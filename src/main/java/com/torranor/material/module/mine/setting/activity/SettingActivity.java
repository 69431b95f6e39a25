/*
 * Settings screen for the signed-in user. It shows the stored phone (masked), nickname, real name
 * and ID card, and links to the phone, password and nickname editors. The profile rows are
 * reloaded from PreferenceStore in onResume, and the phone row is also refreshed by
 * modifyPhoneEvent whenever a NoticeEvent arrives while the screen is registered on EventBus.
 * Logout goes through a confirmation dialog to presenter.logout, and dealLogout turns the answer
 * into a local sign-out and a return to login. The from extra picks between normal settings and a
 * mode with another title and no logout button.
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
import com.torranor.material.components.view.dialog.CommonDialog;
import com.torranor.material.event.IntHolder;
import com.torranor.material.event.NoticeEvent;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.contract.LogoutView;
import com.torranor.material.module.mine.account.LogoutPresenter;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ValueUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseRVActivity<LogoutPresenter> implements LogoutView {
    @BindView(R.id.tv_title)
    TextView centerText;
    @BindView(R.id.tv_user_phone)
    TextView tvPhone;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    /**
     * 退出登录
     */
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    public void showDialog() {
        showDialog("");
    }

    @Override
    public void configViews() {
        // Registered here and unregistered in onDestroy. modifyPhoneEvent gets the NoticeEvent posted
        // after a phone or nickname change.
        EventBus.getDefault().register(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.app_color);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.app_background_color);
        mImmersionBar.init();
    }

    @Override
    public void initData() {
        tvVersionName.setText("v3.5.1");
        // The year is read from the device clock each time the screen opens.
        tvCopyright.setText("Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + " Ltc,lnc");
        // A missing extra reads as 0, which gives plain settings mode; any non-zero from hides
        // logout and sets the other title.
        if (getIntent().getIntExtra("from", 0) != 0) {
            tvLogout.setVisibility(View.GONE);
            centerText.setText("完善个人信息");
        } else {
            centerText.setText("设置");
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
    public void dealLogout(BaseBean baseBean) {
        // The sign-out runs for any response that reaches here, because baseBean is never
        // inspected.
        dismissDialog();
        // Ends the analytics profile session, then clears the stored user data and token before
        // the login screen starts.
        MobclickAgent.onProfileSignOff();
        PreferenceStore.remove("UserData", this);
        PreferenceStore.remove("token", this);
        LoginActivity.startActivity(this);
        EventBus.getDefault().post(new IntHolder(0));
        ActivityStack.getInstance().finishAllExceptMain();
    }

    /**
     * Passes from as an int extra; 0 gives the normal settings view.
     */
    public static void startActivity(Context context, int from) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPhoneEvent(NoticeEvent event) {
        UserBean userBean = PreferenceStore.getUser(this);
        if (ValueUtils.isNotNull(userBean)) {
            //手机号
            tvPhone.setText(ValueUtils.maskPhone(userBean.getPhone()));
        }
    }

    @OnClick({R.id.iv_left_arrow, R.id.iv_modify_phone, R.id.iv_modify_passwrod, R.id.iv_update_nick_name, R.id.tv_logout})
    public void onClick(View view) {
        // Clicks that ClickFilter rejects for this view id are dropped.
        if (!ClickFilter.isClickAllowed(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_left_arrow:
                finish();
                break;
            case R.id.iv_modify_phone:
                ModifyPhoneActivity.startActivity(this);
                break;
            case R.id.iv_modify_passwrod:
                ModifyPasswordActivity.startActivity(this);
                break;
            case R.id.iv_update_nick_name:
                UpdateNickNameActivity.startActivity(this);
                break;
            case R.id.tv_logout:
                // Logout asks for confirmation first; only the right button sends the request, and
                // its loading dialog is closed by dealLogout, showError or complete.
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setFirstText("确定要退出？");
                builder.setRightListener((v) -> {
                    showDialog();
                    presenter.logout();
                });
                builder.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no further NoticeEvent reaches the views of a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so edits made in the child screens appear when the user
        // returns; nothing changes if no user is stored.
        UserBean userBean = PreferenceStore.getUser(this);
        if (ValueUtils.isNotNull(userBean)) {
            //手机号
            tvPhone.setText(ValueUtils.maskPhone(userBean.getPhone()));
            tvNickName.setText(userBean.getNickname());
            tvRealName.setText(userBean.getRealName());
            tvIdCard.setText(userBean.getIdCard());
        }
    }

}
