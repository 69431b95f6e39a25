package com.torranor.material.components.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupHelper {

    /**
     * A full-screen popup around contentView; the caller sets background, focus and animation.
     */
    public static PopupWindow create(View contentView) {
        return new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
