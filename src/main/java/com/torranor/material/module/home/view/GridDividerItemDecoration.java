/*
 * Draws grid divider lines for a RecyclerView that uses a GridLayoutManager. The constructors load
 * the theme's list divider drawable and can also set a thickness and a fill Paint. On each draw
 * pass, onDraw runs a horizontal pass and then a vertical pass over every attached child. Each
 * pass sets the divider bounds for the child, draws the drawable, and fills the same rectangle
 * with the Paint when one exists. A child that does not qualify gets a zero-height or zero-width
 * rectangle, so nothing visible is drawn for it.
 */
package com.torranor.material.module.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的分割线
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Attribute list for obtainStyledAttributes; index 0 in the returned array is the listDivider
     * drawable.
     */
    public final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private int dividerSize = 1;
    private Paint dividerPaint;

    public GridDividerItemDecoration(Context context) {
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        // The TypedArray is returned to the pool once the drawable is read; the drawable itself is
        // kept in divider.
        typedArray.recycle();
    }

    public GridDividerItemDecoration(Context context, int dividerSize, int bgColor) {
        this(context);
        this.dividerSize = dividerSize;
        // The Paint is created only in this constructor. With the one-argument constructor
        // dividerPaint stays null, dividerSize stays 1, and only the drawable is drawn.
        dividerPaint = new Paint();
        dividerPaint.setColor(bgColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Horizontal lines are drawn first, so any vertical fill is painted over them where they
        // cross.
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    //绘制水平分割线
    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        //绘制分割线
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // The line starts dividerSize before the child's outer left edge. For example, a left
            // of 100, leftMargin 0 and dividerSize 2 gives 98.
            int left = childView.getLeft() - params.leftMargin - dividerSize;
            int right = childView.getRight() + params.rightMargin;
            int top = 0;
            int bottom = 0;
            // The index is divided by a fixed 3 rather than by the span count. Children 0 to 2
            // keep top = bottom = 0, while child 4 gives 4/3 = 1 and gets a line placed at its
            // top.
            if (i / 3 != 0) {  //对于第一个水平布局int top会为0
                top = childView.getTop() + params.bottomMargin;
                bottom = top + dividerSize;
            }
            // The drawable is drawn even with empty bounds; a zero-height rectangle paints
            // nothing.
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
            if (dividerPaint != null)
                c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    //绘制垂直分割线
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        // The cast requires a GridLayoutManager; any other layout manager throws
        // ClassCastException here.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) childView.getLayoutParams();
            int top = childView.getTop() - params.topMargin;
            int bottom = childView.getBottom() + params.bottomMargin;
            int left = 0;
            int right = 0;
            // Cells of one column, outside the last column, get a right-edge divider; rows that span
            // the whole width (group headers and the footer) get none.
            if (params.getSpanSize() == 1 && params.getSpanIndex() != spanCount - 1 && i != childCount - 1) {
                // The divider sits inside the cell's right margin edge. For example, a right of
                // 300, rightMargin 0 and dividerSize 2 gives bounds 298 to 300.
                left = childView.getRight() + params.rightMargin - dividerSize;
                right = left + dividerSize;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
            if (dividerPaint != null)
                c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
