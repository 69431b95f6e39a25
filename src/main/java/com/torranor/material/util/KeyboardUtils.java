/*
 * Hides the soft keyboard either for the Activity's currently focused view or for a given view,
 * using that view's window token.
 */
package com.torranor.material.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘相关操作
 */
public class KeyboardUtils {

    /**
     * 隐藏当前获得焦点的控件弹出的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager methodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when no view has focus, because there is no window token to pass.
        if (methodManager != null && methodManager.isActive() && activity.getCurrentFocus() != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            methodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 只是单纯的隐藏软键盘
     */
    public static void hideKeyboardFromView(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        // Unlike hideKeyboard, this does not check the service for null before calling isActive.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            // A null view ends the call quietly instead of throwing.
            if (view == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
