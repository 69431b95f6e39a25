/*
 * Keeps downloaded upgrade APKs in the app's external files directory "upgrade_apk". It reads the
 * Context from AppContextHolder.context. The file name depends only on the app label and the
 * version, so a file saved for a version can later be found again by that same version. Writing
 * copies a stream into that file and deletes a partial file on failure. Exceptions are reported to
 * CrashReport and turned into null or false returns instead of being thrown.
 */
package com.torranor.material.module.home.view.upgrade;

import android.content.pm.PackageInfo;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * APK文件的工具类
 */

class ApkFileUtils {

    static File getUpgradeDir() {
        return AppContextHolder.context.getExternalFilesDir("upgrade_apk");
    }

    static File getApkFile(String version) {
        String appName = "";
        File file;
        try {
            // 获取应用包信息
            PackageInfo pi = AppContextHolder.context.getPackageManager().getPackageInfo(AppContextHolder.context.getPackageName(), 0);
            // 获取应用标签（名称）
            appName = pi.applicationInfo.loadLabel(AppContextHolder.context.getPackageManager()).toString();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        // For example, the label "App" and version "1.2.0" give "App_v1.2.0.apk". If the label
        // lookup fails, appName stays empty and the name becomes "_v1.2.0.apk".
        file = new File(getUpgradeDir(), appName + "_v" + version + ".apk");
        return file;
    }

    static File saveApkFromStream(InputStream inputStream, String version) {
        // Returns the file only when the full copy succeeded; null tells the caller the write
        // failed.
        File apkExportPath = getApkFile(version);
        //写入文件
        if (writeStream(apkExportPath, inputStream))
            return apkExportPath;
        else
            return null;
    }

    static boolean writeStream(File file, InputStream inputStream) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            if (file != null && file.exists()) {
                // 删除下载到一半的文件,表示下载失败文件不完整
                file.delete();
            }
            CrashReport.postCatchedException(e);
            // A false result here makes saveApkFromStream return null.
            return false;
        } finally {
            // Both streams are closed whether or not the copy worked, so the input stream passed
            // in cannot be reused by the caller.
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
        return true;
    }

    /**
     * Depth-first delete: contents are removed before their directory, because File.delete fails
     * on a non-empty directory.
     */
    static void deleteRecursively(File file) {
        try {
            if (null != file && file.exists()) {
                if (file.isDirectory()) {
                    final File[] files = file.listFiles();
                    if (files != null && files.length > 0) {
                        for (File f : files) {
                            if (f.exists()) {
                                if (f.isDirectory())
                                    deleteRecursively(f);
                                else
                                    f.delete();
                            }

                        }
                    }
                    // The directory itself is removed as well, so clearing the upgrade directory
                    // deletes the folder too.
                    file.delete();
                } else
                    file.delete();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Close failures are only printed, never propagated to the caller.
     */
    static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
