/*
 * Base for the app's screens: onCreate sets the layout, the left-edge swipe-back gesture and the
 * immersive status bar, binds views, then calls the subclass hooks injectComponent, attachView,
 * configViews and initData in that order. Each lifecycle callback pushes its ActivityEvent into a
 * BehaviorSubject, which lifecycle and the bind methods expose so Rx streams can end on a chosen
 * event. It also keeps at most one loading dialog and a CompositeSubscription that onDestroy
 * unsubscribes.
 */
package com.torranor.material.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.torranor.material.BaseApplication;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.components.view.dialog.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * BehaviorSubject replays the latest event to late subscribers, so bindToLifecycle can pick
     * the matching closing event; bound after RESUME, a stream ends on PAUSE.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    /**
     * Streams composed with this complete when the given event is emitted, for example DESTROY
     * from onDestroy.
     */
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    protected LoadingDialog loadingDialog;

    public ImmersionBar mImmersionBar;
    private SwipeBackLayout swipeBackLayout;

    public ViewDataBinding binding;

    protected abstract void injectComponent(AppComponent appComponent);

    public abstract void configViews();

    public abstract void attachView();

    public abstract int getLayoutId();

    public abstract void initData();

    /**
     * 是否使用沉浸式状态栏
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        //获取ImmersionBar实例
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    private Date createTime;
    private Date destroyTime;


    //已用时间（单位 秒）
    protected int getUsedTimeSeconds() {
        // The millisecond difference is cast to int and then divided by 1000; both times must be
        // set, which happens at the end of onCreate and in onDestroy.
        return (int) (destroyTime.getTime() - createTime.getTime()) / 1000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layout id below 1 means the subclass sets its content itself; setContentView has to
        // precede ButterKnife.bind below.
        if (getLayoutId() >= 1) {
            setContentView(getLayoutId());
        }

        subscriptions = new CompositeSubscription();


        // When restored from saved state, the whole fragment back stack is popped, since a null
        // name with POP_BACK_STACK_INCLUSIVE pops every entry.
        if (savedInstanceState != null) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        swipeBackLayout = this.getSwipeBackLayout();
        // Swipe-back starts from the left edge only.
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        swipeBackLayout.setEdgeSize(200);

        // 判断是否可以实现沉浸式透明状态栏
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        ButterKnife.bind(this);

        // CREATE is emitted before the hooks run, so streams they bind to the lifecycle end on
        // DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);

        // Injection runs before attachView so the injected presenter is already there to attach.
        injectComponent(BaseApplication.getInstance().getAppComponent());
        attachView();
        configViews();
        initData();

        // Start time read by getUsedTimeSeconds.
        createTime = new Date(System.currentTimeMillis());

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while the window still exists.
        dismissDialog();
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();

        //解除绑定的RxJava生命周期
        lifecycleSubject.onNext(ActivityEvent.DESTROY);

        destroyTime = new Date(System.currentTimeMillis());

        getUsedTimeSeconds();

        // Ends every stream that subclasses added to subscriptions.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
            subscriptions.clear();
        }
    }

    // 找不到状态栏高度资源时返回-1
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

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
    }

    protected CompositeSubscription subscriptions;

    /**
     * Replaces any open dialog with a new one showing msg, shows it only while the activity is not
     * finishing, and sends any exception to the crash reporter instead of throwing.
     */
    public void showDialog(String msg) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = new LoadingDialog(this, msg);
            if (!isFinishing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Dismisses but keeps the reference; the next showDialog replaces it.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
