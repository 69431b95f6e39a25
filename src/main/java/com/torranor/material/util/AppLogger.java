/*
 * Writes debug messages to Logcat under one fixed tag, after running String.format over the
 * message and arguments.
 */
package com.torranor.material.util;

import android.util.Log;

/**
 * Describe: 本地日志
 */
public class AppLogger {

    private static final String TAG = "Material_LTC";

    /**
     * 打印日志
     */
    public static void debug(String msg, Object... args) {
        Log.d(TAG, String.format(msg, args));
    }

}
