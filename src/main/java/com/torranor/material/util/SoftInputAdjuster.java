/*
 * Keeps input fields above the soft keyboard by resizing the Activity's root content view. On the
 * first global layout pass it records the view's full height. On later passes it compares the
 * window's visible height with the root height: when more than a quarter is covered, it shrinks
 * the content to the visible area, and otherwise it restores the recorded height. assistActivity
 * must be called after the content view is set, because the constructor looks up the content
 * frame's first child.
 */
package com.torranor.material.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 解决键盘遮挡输入框的问题
 */
public class SoftInputAdjuster {

    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private int lastVisibleHeight;
    private boolean firstLayout = true;
    private int statusBarHeight;
    private int fullHeight;

    private SoftInputAdjuster(Activity activity) {
        statusBarHeight = getStatusBarHeight(activity);
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (firstLayout) {
                // The height is captured once, before any keyboard shows, and every
                // hidden-keyboard pass restores it.
                fullHeight = contentView.getHeight();
                firstLayout = false;
            }
            adjustContentHeight();
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void assistActivity(Activity activity) {
        new SoftInputAdjuster(activity);
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    /**
     * 调整内容布局高度
     */
    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDiff = rootViewHeight - visibleHeight;
            if (heightDiff > rootViewHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Example: root 2000, visible 1100 and a 60px status bar give a difference of
                    // 900, which is over 500, so the height becomes 2000 - 900 + 60 = 1160 on API
                    // 19 and later.
                    contentParams.height = rootViewHeight - heightDiff + statusBarHeight;
                } else {
                    contentParams.height = rootViewHeight - heightDiff;
                }
            } else {
                contentParams.height = fullHeight;
            }
            // requestLayout is needed because changing the height in contentParams alone does not
            // trigger a new layout.
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // Looks up the framework's status_bar_height dimension by name and converts it to pixels
        // for this device.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = activity.getResources().getDimensionPixelSize(resourceId);
        return height;
    }

}
