/*
 * Base for the app's fragments: onCreateView inflates getLayoutId and consumes touches, and
 * onViewCreated binds views and then calls injectComponent, initImmersionBar, configViews and
 * initData in that order. Loading dialogs are delegated to the host when it is a BaseActivity, and
 * every fragment reports the same page name to analytics on resume and pause.
 */
package com.torranor.material.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.torranor.material.BaseApplication;
import com.torranor.material.base.inject.AppComponent;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    public void dismissLoading() {
        // Does nothing when the host is not a BaseActivity or the fragment is detached, since
        // instanceof is false for null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }

    protected void showLoading(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialog(msg);
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = -1;
        }
        return result;
    }

    protected View rootView;

    protected FragmentActivity activity;
    protected Context context;


    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // Throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;

    }

    public FragmentActivity getBaseActivity() {
        return super.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(this.getLayoutId(), container, false);

        // activity and context are refreshed from the host here and activity is cleared again in
        // onDetach.
        activity = getBaseActivity();
        context = activity;
        // 拦截触摸事件，避免穿透到下层界面
        rootView.setOnTouchListener((v, event) -> true);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    public abstract void configViews();

    public abstract int getLayoutId();

    public abstract void initData();

    protected abstract void injectComponent(AppComponent appComponent);

    public abstract void initImmersionBar();

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen"); // "MainScreen"为页面名称
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen"); // 统计页面，"MainScreen"为页面名称
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Injection runs before initImmersionBar, so subclasses that attach a presenter there find
        // it set.
        injectComponent(BaseApplication.getInstance().getAppComponent());


        initImmersionBar();
        configViews();
        initData();

    }

}
