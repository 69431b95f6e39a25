/*
 * Sets up process-wide state when the app starts: onCreate stores the singleton, builds the Dagger
 * component from the OkHttp and context modules, registers default pull-to-refresh header and
 * footer factories, and starts third-party SDKs, some on the main thread and the rest on a pooled
 * background thread. Activities and the base screens reach this state through the static
 * getInstance, getAppComponent and getWxApi accessors, so those return null until onCreate has
 * run. A lifecycle callback keeps ActivityStack in step with activities as they are created and
 * destroyed, and the X5 web core callback writes a per-process preference once the core is ready.
 */
package com.torranor.material;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerAppComponent;
import com.torranor.material.components.service.DemoPushService;
import com.torranor.material.components.view.MyClassicsFooter;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.network.okhttp.AppContextModule;
import com.torranor.material.network.okhttp.OkHttpModule;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.FileUtils;
import com.torranor.material.util.HttpLogger;
import com.torranor.material.util.ThreadPoolHelper;
import com.torranor.material.util.ValueUtils;
import com.igexin.sdk.PushManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.Iterator;
import java.util.List;

public class BaseApplication extends MultiDexApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Merges secondary dex files into the class loader; it runs in attachBaseContext, before
        // onCreate, so classes outside the primary dex can be loaded during startup.
        MultiDex.install(this);
    }

    /**
     * Set at the start of onCreate and never cleared; the background init task and the base
     * screens read it through instance or getInstance.
     */
    private static BaseApplication instance;
    /**
     * Built once in initComponent; BaseActivity and BaseFragment pass it to injectComponent, so it
     * must exist before any screen is created.
     */
    private AppComponent appComponent;
    /**
     * WeChat API handle, created and registered in initThirdParty and read through getWxApi.
     */
    public static IWXAPI api;

    private void initComponent() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.setOkHttpModule(new OkHttpModule());
        builder.setNetworkModule(new AppContextModule(this));
        appComponent = builder.build();

    }

    private void initSmartRefresh() {
        // Static defaults: each SmartRefreshLayout created later gets its header and footer from
        // these factories unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            MaterialHeader header = new MaterialHeader(context);
            header.setShowBezierWave(false);
            return header;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> {
            MyClassicsFooter classicsFooter = new MyClassicsFooter(context, "已经到底啦~");

            // Translate style makes the footer move together with the content.
            classicsFooter.setSpinnerStyle(SpinnerStyle.Translate);
            classicsFooter.setPrimaryColorId(R.color.colorBackground1);
            classicsFooter.setArrowResource(R.drawable.ic_footer_arrow);

            return classicsFooter;
        });

    }

    private void initThirdParty() {

        // HTTP logging is turned on only when the app is built debuggable, by testing the
        // FLAG_DEBUGGABLE bit of the application flags.
        HttpLogger.initLogger((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        HttpLogger.logEvent(String.valueOf(NetworkConfig.networkAvailable));

        //微信分享
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Setup that does not need the main thread runs on the shared pool; it reads instance,
        // which onCreate assigns before calling here, and this inside the lambda is the
        // application itself.
        ThreadPoolHelper.getInstance().getExecutor().execute(() -> {
            UMConfigure.init(instance, "YOUR_UMENG_APP_KEY", "", UMConfigure.DEVICE_TYPE_PHONE, "");
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

            initX5WebView();

            PushManager.getInstance().initialize(this, DemoPushService.class);

            FileUtils.initDirs(instance);
        });

        // 腾讯bugly
        if (isMainProcess()) {//是否主要进程
            // Crash reporting starts only in the main process, so other processes of the app skip
            // it.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }

    }


    public static BaseApplication getInstance() {
        return instance;
    }

    public static IWXAPI getWxApi() {
        return api;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first, because the init steps below and their background task read it.
        instance = this;

        // The component must exist before any activity runs, since BaseActivity.onCreate injects
        // from it.
        initComponent();

        initSmartRefresh();

        initThirdParty();

        // Registered at the end of onCreate; activities are created only after onCreate returns,
        // so none are missed.
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());

    }

    /**
     * Mirrors the activity lifecycle into ActivityStack: add on create, remove on destroy; the
     * other callbacks do nothing.
     */
    private class ActivityStackCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStack.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            // Skips removal when ValueUtils.isNotNull rejects the stack's activity list, and
            // removes only activities the list holds, so destroying one that was never added does
            // nothing.
            if (!ValueUtils.isNotNull(ActivityStack.getInstance().getActivities())) {
                return;
            }

            if (ActivityStack.getInstance().getActivities().contains(activity)) {
                ActivityStack.getInstance().removeActivity(activity);
            }

        }

        @Override
        public void onActivitySaveInstanceState(Activity outState, Bundle outPersistentState) {

        }

    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void initX5WebView() {

        // The callback logs whether the X5 web view loaded; once the core is ready it turns on a
        // feature switch in the preferences file of the current process.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean b) {
                HttpLogger.logEvent("fxf------------------X5内核加载-" + b);
            }

            @Override
            public void onCoreInitFinished() {
                try {
                    int pid = android.os.Process.myPid();
                    String processName = "";
                    ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
                    Iterator iterator = mActivityManager.getRunningAppProcesses().iterator();

                    // Scans the app's running processes and keeps the name of the one whose pid
                    // matches this process; if none matches, processName stays empty and the file
                    // name is only the suffix.
                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo) iterator.next();
                        if (appProcess.pid == pid) {
                            processName = appProcess.processName;
                        }
                    }
                    // Example: process "com.torranor.material:web" gives the file
                    // "com.torranor.material_web_tbs_public_settings".
                    String currentProcName = processName.replace(":", "_") + "_tbs_public_settings";

                    //为当前进程打开TBS点击图片扫描开关
                    SharedPreferences sp = getApplicationContext().getSharedPreferences(currentProcName, 0);

                    {
                        // commit writes the value to storage before returning.
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("key_tbs_general_feature_switch_click_image_scan", 1);
                        editor.commit();
                    }
                } catch (Exception e) {
                    // Any failure is reported to the crash reporter and logged instead of escaping
                    // the init callback.
                    CrashReport.postCatchedException(e);
                    Log.i("base", e.toString());
                }
            }
        };
        // Starts X5 initialisation; it is called from the background task in initThirdParty, and
        // the callbacks above fire later.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * True only when a running process has this process's pid and a name equal to the package
     * name, the default name of the main process; also false when the activity manager is
     * unavailable.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        if (ValueUtils.isNotNull(am)) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

}
