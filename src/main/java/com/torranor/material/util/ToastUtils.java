/*
 * Keeps one shared instance that holds the last toast, so each show call cancels the toast still
 * on screen before making the next one; a null context shows nothing.
 */
package com.torranor.material.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts. A new toast replaces the one still on screen.
 */
public class ToastUtils {

    private static final ToastUtils instance = new ToastUtils();

    private Toast toast;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return instance;
    }

    public void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // Made from the application context rather than the passed one, so the toast kept in the
        // field refers to no activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showToastRes(Context context, int resId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId));
    }
}
