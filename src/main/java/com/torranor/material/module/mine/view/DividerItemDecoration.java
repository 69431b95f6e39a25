/*
 * Paints separator strips for a RecyclerView on each draw pass. onDraw calls drawVertical and then
 * drawHorizontal. Both walk the attached child views and compute a rectangle from the child's
 * edges, margins and dividerSize. They draw the theme's list divider drawable in that rectangle
 * and, when a color was given, also fill it with that paint.
 */
package com.torranor.material.module.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a strip at the right edge of every visible child and a band near the top of children from
 * adapter position 3 on.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Thickness in pixels of every strip; it is 1 unless the three-argument constructor sets it.
     */
    private int dividerSize = 1;
    /**
     * Null with the one-argument constructor, so only the drawable is painted in that case.
     */
    private Paint paint;
    public final int[] attrs = new int[]{android.R.attr.listDivider};

    /**
     * 需要定制Divider的时候用这个带参构造创建
     * @param dividerSize divider的尺寸
     * @param dividerColor divider的颜色
     */
    public DividerItemDecoration(Context context, int dividerSize, int dividerColor) {
        this(context);
        this.dividerSize = dividerSize;
        paint = new Paint();
        paint.setColor(dividerColor);

    }

    public DividerItemDecoration(Context context) {
        // divider comes from the theme's android:listDivider attribute and is read before the
        // array is recycled.
        final TypedArray a = context.obtainStyledAttributes(attrs);
        this.divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Here left and right hold the child's vertical extent and top and bottom its
            // horizontal one. setBounds takes them as (top, left, bottom, right), so the strip is
            // a dividerSize-wide column at the child's right edge: right 300, margin 0 and size 2
            // give x from 298 to 300.
            final int left = child.getTop() - params.topMargin;
            final int right = child.getBottom() + params.bottomMargin;
            int top = 0;
            int bottom = 0;
            // i % 2 is always 0 or 1, so every child gets the strip.
            if (i % 2 == 0 || i % 2 == 1) {
                top = child.getRight() + params.rightMargin - dividerSize;
                bottom = top + dividerSize;
            }
            divider.setBounds(top, left, bottom, right);
            divider.draw(c);
            if (paint != null) c.drawRect(top, left, bottom, right, paint);
        }
    }
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // left extends dividerSize past the left margin, so the band overhangs the child on
            // that side.
            int left = child.getLeft() - params.leftMargin - dividerSize;
            int right = child.getRight() + params.rightMargin;
            // Positions 0 to 2 keep top and bottom at 0, so their bounds have zero height and
            // nothing visible is drawn.
            int top = 0;
            int bottom = 0;
            //第一行之后的item
            if (parent.getChildAdapterPosition(child) / 3 != 0) {
                top = child.getTop() + params.bottomMargin ;
                bottom = top + dividerSize;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
            if (paint != null) c.drawRect(left, top, right, bottom, paint);
        }
    }
}
