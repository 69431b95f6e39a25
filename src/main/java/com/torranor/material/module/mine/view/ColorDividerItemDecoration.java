package com.torranor.material.module.mine.view;

import android.content.Context;

/**
 * A DividerItemDecoration that always paints its strips in the given colour, over the theme's
 * listDivider.
 */
public class ColorDividerItemDecoration extends DividerItemDecoration {

    /**
     * @param dividerSize  divider的尺寸
     * @param dividerColor divider的颜色
     */
    public ColorDividerItemDecoration(Context context, int dividerSize, int dividerColor) {
        super(context, dividerSize, dividerColor);
    }
}
