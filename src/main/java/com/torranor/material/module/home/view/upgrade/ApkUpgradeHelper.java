/*
 * Runs the upgrade flow: downloading, reusing a cached APK, launching the installer, and clearing
 * the cache. downloadApk builds a deferred Rx chain. On the io scheduler it runs the HTTP request
 * and writes the body through ApkFileUtils. It then delivers the File returned by
 * saveApkFromStream on the main thread; that File is null when writing failed. Download progress
 * arrives separately through observeProgress. File names come from the version alone, so
 * installCachedApk finds an APK saved by an earlier downloadApk for the same version.
 */
package com.torranor.material.module.home.view.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import com.torranor.material.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * APK升级包的下载安装工具
 */

public class ApkUpgradeHelper {

    /**
     * Starts installation and returns true only when a file for this version exists; false means
     * it must be downloaded first.
     */
    public static boolean installCachedApk(String version, Activity activity) {
        File apk = ApkFileUtils.getApkFile(version);
        if (apk.exists()) {
            installApk(apk);
            return true;
        }
        return false;
    }

    public static Observable<DownloadProgress> observeProgress() {
        return RxBus.toProgressObservable();
    }

    public static Observable<File> downloadApk(final String url, final String version) {
        // Deferring puts off the synchronous execute() call until subscription, so it runs on the
        // io thread chosen below, once per subscriber.
        return Observable.defer(new Func0<Observable<InputStream>>() {
            @Override
            public Observable<InputStream> call() {
                try {
                    return Observable.just(((ResponseBody) HttpClientManager.getInstance().getApiService().downloadFile(url).execute().body()).byteStream());
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    // The failure reaches the subscriber's onError rather than being thrown.
                    return Observable.error(e);
                }
            }
        }).map(new Func1<InputStream, File>() {
            @Override
            public File call(InputStream inputStream) {
                return ApkFileUtils.saveApkFromStream(inputStream, version);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void installApk(File apk) {
        Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        Uri contentUri = Uri.fromFile(apk);
        install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Stays null below API 24, so the policy restore after startActivity happens only when a
        // policy was swapped.
        StrictMode.VmPolicy vmPolicy = null;
        if (Build.VERSION.SDK_INT >= 24) { //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24

            //Android 7.0+ 避免 file:// Uri 引起 android.os.FileUriExposedException
            vmPolicy = StrictMode.getVmPolicy();
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            builder.penaltyLog();
            // Replaces the current VM policy with one that only logs violations, for the duration
            // of startActivity.
            StrictMode.setVmPolicy(builder.build());
        }

        BaseApplication.getInstance().startActivity(install);

        if (vmPolicy != null) {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    public static void clearApkCache() {
        File dir = ApkFileUtils.getUpgradeDir();
        // listFiles is null when the directory is missing, so deletion runs only when the
        // directory has at least one entry.
        if (dir != null && dir.listFiles() != null && dir.listFiles().length != 0) {
            ApkFileUtils.deleteRecursively(dir);
        }
    }
}
