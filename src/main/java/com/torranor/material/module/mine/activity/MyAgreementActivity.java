/*
 * Lists the app's agreement documents and opens each one in MyWebView with its URL from WebUrls
 * and a title. The screen sets up the status bar and title in configViews and loads nothing in
 * initData. All behaviour is in onClick, which maps each tapped view id to one document.
 */
package com.torranor.material.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.MyWebView;
import com.torranor.material.config.WebUrls;
import com.torranor.material.module.mine.presenter.MinePresenter;
import com.torranor.material.module.mine.view2.MineView;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.gyf.barlibrary.ImmersionBar;

public class MyAgreementActivity extends BaseRVActivity<MinePresenter> implements MineView {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Takes no extras; everything the screen shows comes from the layout and WebUrls.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyAgreementActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    /**
     * Presenter callbacks only need to close the progress dialog here.
     */
    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.navigationBarColor(R.color.status_bar_color);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
        tvTitle.setText(R.string.my_agreement);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_agreement;
    }

    @Override
    public void initData() {

    }


    /**
     * Shows the base progress dialog with an empty message.
     */
    public void showDialog() {
        showDialog("");
    }

    @Override
    public void showError(String error, Throwable throwable) {
        // Closes any dialog first, then lets AppUtils report the error.
        dismissDialog();
        AppUtils.handleError(this, error, throwable);
    }


    @OnClick({R.id.iv_back, R.id.tv_contact, R.id.tv_look, R.id.tv_about, R.id.tv_protocol, R.id.tv_privacy_protocol})
    public void onClick(View view) {
        // Repeat clicks that ClickFilter rejects for the same id are ignored.
        if (!ClickFilter.isClickAllowed(view.getId()))
            return;
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_contact://商家合作协议

                MyWebView.startActivity(this, WebUrls.cooperationUrl, "商家合作协议");
                break;
            // The view id does not follow the document name: tv_look opens settlementAgreementUrl
            // under the registration-agreement title.
            case R.id.tv_look: //用户注册协议

                MyWebView.startActivity(this, WebUrls.settlementAgreementUrl, "用户注册协议");
                break;
            // tv_protocol opens memberAgreementUrl under the recharge-agreement title.
            case R.id.tv_protocol: //用户充值协议

                MyWebView.startActivity(this, WebUrls.memberAgreementUrl, "用户充值协议");
                break;
            case R.id.tv_about: //用户协议

                MyWebView.startActivity(this, WebUrls.useAgreementUrl, "用户协议");
                break;
            case R.id.tv_privacy_protocol: //隐私协议

                MyWebView.startActivity(this, WebUrls.privacyProtocolUrl, "隐私协议");
                break;
        }
    }
}
