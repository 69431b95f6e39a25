/*
 * Detects the soft keyboard in an Activity by watching global layout changes on the first child of
 * the content frame. After each layout it measures the window's visible height. When that height
 * changes, it reports the keyboard as shown if more than a quarter of the root view is covered,
 * and as hidden otherwise. Call create after the content view is set, then setListener to receive
 * the callbacks.
 */
package com.torranor.material.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardListener {

    private View contentView;
    /**
     * Starts at 0, so the first layout pass always counts as a change and produces a callback.
     */
    private int lastHeight;
    private KeyboardVisibilityCallback listener;

    private KeyboardListener(Activity activity) {
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                KeyboardListener.this.onLayoutChanged();
            }
        });
    }

    private void onLayoutChanged() {
        int currentHeight = getVisibleHeight();
        if (currentHeight != lastHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDiff = rootViewHeight - currentHeight;
            // Example: root 2000 and visible 1200 give a difference of 800, which is over 500, so
            // the keyboard counts as shown.
            if (heightDiff > rootViewHeight / 4) {
                if (listener != null) {
                    listener.onKeyboardShown();
                }
            } else {
                if (listener != null) {
                    listener.onKeyboardHidden();
                }
            }
            // This updates even when no listener is set, so a change that happens before
            // setListener is not reported again later.
            lastHeight = currentHeight;
        }
    }

    public static KeyboardListener create(Activity activity){
        return new KeyboardListener(activity);
    }

    public void setListener(KeyboardVisibilityCallback listener) {
        this.listener = listener;
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    public interface KeyboardVisibilityCallback {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
