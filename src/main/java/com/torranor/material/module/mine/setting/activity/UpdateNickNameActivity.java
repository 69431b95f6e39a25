/*
 * Lets the user type a new nickname and submit it through NicknamePresenter, with a hint label
 * that shows only while the input is empty. onClick checks the name, records it in newNickName and
 * sends it. The presenter answers through dealUpdateNcikName, showError or complete, and each of
 * these closes the loading dialog. An unauthorized response signs the user out and returns to the
 * login screen.
 */
package com.torranor.material.module.mine.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.torranor.material.event.NoticeEvent;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.contract.NicknameView;
import com.torranor.material.module.mine.account.NicknamePresenter;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.event.IntHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the nickname. On success it stores the name locally and posts NoticeEvent so SettingActivity
 * shows the new value.
 */
public class UpdateNickNameActivity extends BaseRVActivity<NicknamePresenter> implements NicknameView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.tv_hint_name)
    TextView tvHintName;

    /**
     * Name captured when tv_complete is pressed; it is saved to PreferenceStore only after a
     * successful response.
     */
    private String newNickName;

    @Override
    public int getLayoutId() {
        return R.layout.act_update_nick_name;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UpdateNickNameActivity.class);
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
        tvTitle.setText(R.string.nick_name);
    }

    /**
     * Opens the base loading dialog with an empty message before the update request.
     */
    public void showDialog() {
        showDialog("");
    }

    @Override
    public void initData() {
        // The hint's starting visibility is not set here; only later edits change it.
        bindHintWatcher(etName, tvHintName);
    }

    private void bindHintWatcher(EditText editText, TextView textView) {
        editText.addTextChangedListener(new TextWatcher() {

            // Only the after-change callback does anything; TextWatcher requires the other two.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: empty text shows the hint and any text hides it, so
                // typing "a" hides it and deleting that letter shows it again.
                String coachTmp = s.toString();
                if (ValueUtils.isStringEmpty(coachTmp)) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }

        });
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
    public void dealUpdateNcikName(BaseBean baseBean) {
        dismissDialog();
        // Only NetworkConfig.successCode stores the name and closes the screen; other codes keep
        // it open.
        if (ValueUtils.isEqual(NetworkConfig.successCode, baseBean.getCode())) {
            ToastUtils.getInstance().show(this, "修改成功");
            PreferenceStore.setUserNickname(this, newNickName);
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
            // Any other code shows the server message and leaves the input as typed.
            ToastUtils.getInstance().show(this, baseBean.getMessage());
        }
    }

    @OnClick({R.id.iv_left_arrow, R.id.tv_complete})
    public void onClick(View view) {
        // The keyboard is hidden before ClickFilter runs, so even a dropped click closes it.
        KeyboardUtils.hideKeyboard(this);
        if (!ClickFilter.isClickAllowed(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_left_arrow:
                finish();
                break;
            case R.id.tv_complete:
                newNickName = etName.getText().toString();
                // An empty name is rejected locally with a toast, and no request is sent.
                if (ValueUtils.isStringEmpty(newNickName)) {
                    ToastUtils.getInstance().show(this, "昵称不能为空！");
                } else {
                    showDialog();
                    presenter.updateNickname(newNickName);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
