/*
 * Lays out text labels left to right and starts a new line when the next label would pass the
 * right edge. At most one label is selected at a time. setLabels rebuilds the child views and the
 * labelData list together, so child i always pairs with labelData.get(i). Clicks and setSelects
 * both go through select, which deselects and reports the old label before it selects and reports
 * the new one. onMeasure and onLayout use the same wrapping rule and the same spacing.
 */
package com.torranor.material.module.goods.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow of selectable text labels, one label per data item, at most one selected at a time.
 * setLabels builds the labels from a list and a text provider; the select-change listener gets
 * the label, its data item, the new state and its position (a deselect is reported before the
 * select that replaces it).
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    private static final int COLOR_SELECTED = Color.parseColor("#E8412F");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    /**
     * Holds the data item for each label at the same index as its child view; the listener
     * receives items from here.
     */
    private final List<Object> labelData = new ArrayList<>();
    private OnLabelSelectChangeListener selectChangeListener;
    /**
     * spacing, paddingH and paddingV are fixed in pixels at construction, from dp values at the
     * current display density.
     */
    private final int spacing;
    private final int paddingH;
    private final int paddingV;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(10);
        paddingH = dp(12);
        paddingV = dp(5);
    }

    private int dp(float value) {
        // The cast truncates: at density 1.5, dp(5) is 7.5 and becomes 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Views and data are cleared together, so a null list leaves the view empty with nothing
        // selected.
        removeAllViews();
        labelData.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(paddingH, paddingV, paddingH, paddingV);
            // A ColorStateList uses the first state set that matches, so the selected entry must
            // come before the empty catch-all.
            label.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{COLOR_SELECTED, COLOR_NORMAL}));
            label.setBackground(createBackground());
            label.setText(provider.getLabelText(label, i, data));
            // The tag is the label's position, read back in onClick to find both the child and its
            // data item.
            label.setTag(i);
            label.setOnClickListener(this);
            labelData.add(data);
            addView(label);
        }
    }

    private StateListDrawable createBackground() {
        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadius(dp(4));
        selected.setColor(Color.WHITE);
        selected.setStroke(dp(1), COLOR_SELECTED);
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(dp(4));
        normal.setColor(Color.parseColor("#F5F5F5"));
        StateListDrawable drawable = new StateListDrawable();
        // As with the text colour, the empty state set matches any state, so it is added last.
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    /**
     * Selects the label at the first given position (labels are single-select); positions out of
     * range are ignored.
     */
    public void setSelects(int... positions) {
        if (positions == null) {
            return;
        }
        for (int position : positions) {
            // Only the first position in range is used; any after it are ignored because selection
            // is single.
            if (position >= 0 && position < getChildCount()) {
                select(position);
                return;
            }
        }
    }

    /**
     * Deselects every label without notifying the listener.
     */
    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            // Unlike select, this clears the state without callbacks, so a listener is not told
            // that its selected label was deselected.
            getChildAt(i).setSelected(false);
        }
    }

    @Override
    public void onClick(View view) {
        select((Integer) view.getTag());
    }

    private void select(int position) {
        TextView label = (TextView) getChildAt(position);
        // Tapping the label that is already selected does nothing: it stays selected and no
        // callback fires, so touch alone can never clear a selection.
        if (label.isSelected()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView other = (TextView) getChildAt(i);
            if (other.isSelected()) {
                other.setSelected(false);
                if (selectChangeListener != null) {
                    selectChangeListener.onLabelSelectChange(other, labelData.get(i), false, i);
                }
            }
        }
        label.setSelected(true);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labelData.get(position), true, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, no line ever wraps and every label goes on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // lineWidth > 0 keeps a label wider than maxWidth on a line of its own instead of
            // wrapping before it. Example: maxWidth 300, spacing 10, labels 120, 120 and 100 wide:
            // 120 fits, then 120 + 10 + 120 = 250 fits, then 250 + 10 + 100 = 360 does not, so the
            // third label starts line two and usedWidth becomes 250.
            if (lineWidth > 0 && lineWidth + spacing + childWidth > maxWidth) {
                totalHeight += lineHeight + spacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The loop never adds the last line, so its height and width are counted here.
        totalHeight += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same rule as onMeasure: x already includes the spacing after the previous label, so
            // x + childWidth here matches lineWidth + spacing + childWidth there.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Gives the text shown on the label for one data item.
     */
    public interface LabelTextProvider<T> {
        /**
         * The label arrives already styled, so the provider can also change it as well as return
         * its text.
         */
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        /**
         * position is the child index, and data is the item at that index in the list given to
         * setLabels.
         */
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
