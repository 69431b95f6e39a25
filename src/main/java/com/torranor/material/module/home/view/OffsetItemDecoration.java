/*
 * Reserves the same padding around every RecyclerView item: verticalSpace on the left and right,
 * horizontalSpace on the top and bottom. Offsets of neighbouring items add up, so the gap between
 * two rows is twice horizontalSpace.
 */
package com.torranor.material.module.home.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OffsetItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpace, horizontalSpace;

    public OffsetItemDecoration(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 左右使用第一个间距，上下使用第二个间距
        outRect.left = verticalSpace;
        // For example, a horizontalSpace of 8 gives 8 above and 8 below each item, which makes 16
        // between two stacked items.
        outRect.bottom = horizontalSpace;
        outRect.top = horizontalSpace;
        outRect.right = verticalSpace;
    }
}
