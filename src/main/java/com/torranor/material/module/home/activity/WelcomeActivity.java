/*
 * Runs at launch. It asks the presenter to refresh the stored user, then either sends the user to
 * the splash guide or, after a one-second delay, asks GuidancePresenter for an advertisement. The
 * guidance response leads to an advertisement screen or straight to MainActivity through toMain.
 * Any error also ends in toMain, while user refresh results only update PreferenceStore.
 */
package com.torranor.material.module.home.activity;

import android.os.Handler;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.SplashView;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.home.presenter.GuidancePresenter;
import com.torranor.material.module.home.view2.GuidanceView;
import com.torranor.material.network.bean.GuidanceData;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ValueUtils;

public class WelcomeActivity extends BaseRVActivity<GuidancePresenter> implements GuidanceView {
    /**
     * Read once in initData. toMain reads it later, so it reflects the user stored at launch, not
     * the refreshed one.
     */
    private UserBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {
        userInfo = PreferenceStore.getUser(this);
        if (ValueUtils.isNotNull(userInfo)) {
            // Sent only when a user is stored; the answer arrives in dealUserInfo.
            presenter.loadUserInfo(userInfo.getId());
        }
        // When isSplash is true, the guide opens with aboutReturn false, so its last page goes on
        // to MainActivity, and this screen closes without loading guidance.
        if (PreferenceStore.isSplash(this)) {
            SplashActivity.startActivity(this, false);
            finish();
        } else {
            // A Handler created on the main thread posts to the main looper, so the guidance
            // request starts about 1000 ms later on the UI thread.
            Handler uiHandler = new Handler();
            uiHandler.postDelayed(() -> presenter.loadGuidance(""), 1000);
        }
    }

    @Override
    public void configViews() {
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.statusBarColor(R.color.colorSplash);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();

        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    @Override
    public void showGuidance(GuidanceData response) {
        // A non-success code or a missing data block skips the advertisement and goes straight to
        // the main screen.
        if (NetworkConfig.successCode.equals(response.getCode())) {
            if (response.getData() != null) {
                showAdvertisement(response.getData());
            } else {
                toMain();
            }
        } else {
            toMain();
        }
    }

    public void showAdvertisement(GuidanceData.DataBean data) {
        if (ValueUtils.isStringNotEmpty(data.getImgUrl())) {
            SplashView.showSplashView(this, 3, data, new SplashView.SplashListener() {
                @Override
                public void onSkip() {
                    if (ValueUtils.isStringNotEmpty(data.getHttpUrl())) {
                        toMain();
                    }
                }

                @Override
                public void onFinished(boolean isFinish) {
                    toMain();
                }
            });
        } else {
            toMain();
        }
    }

    public void showDialog() {
        showDialog("");
    }

    @Override
    public void dealUserInfo(UserData response) {
        //用户信息更新时，更新sp里面保存的数据；
        if (ValueUtils.isEqual(NetworkConfig.successCode, response.getCode())) {
            PreferenceStore.setUser(this, response.getData());
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, response.getCode())) {
            PreferenceStore.remove("UserData", this);
            PreferenceStore.remove("token", this);
        }
    }

    @Override
    public void showError(String errorMsg, Throwable throwable) {
        // Errors from either request still move on to the main screen, so a failure never leaves
        // this screen open.
        dismissDialog();
        toMain();
        AppUtils.handleError(this, errorMsg, throwable);
    }

    @Override
    public void complete() {

    }

    @Override
    public void toMain() {
        if (ValueUtils.isNotNull(userInfo) && userInfo.getAttestStatus() == 2) {
            MainActivity.startActivity(WelcomeActivity.this);
        } else {
            MainActivity.startActivity(WelcomeActivity.this);
        }
        // Closing here keeps this launch screen out of the back stack.
        finish();
    }
}
