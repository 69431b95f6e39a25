// Small stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which no package registry here serves; written from the app's calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A row with a spinner and a title: mTextLoading while loading, mTextNothing (no spinner) once there is
 * no more data. The arrow image is kept but not shown, as the stand-in layout has no pull state.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ProgressBar mProgressView;
    protected String mTextLoading = "正在加载...";
    protected String mTextNothing = "没有更多数据了";
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        mArrowView = new ImageView(context);
        mArrowView.setVisibility(GONE);
        addView(mArrowView, new LayoutParams(size, size));
        mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressView, new LayoutParams(size, size));
        mTitleText = new TextView(context);
        mTitleText.setText(mTextLoading);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = size / 2;
        addView(mTitleText, titleParams);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    public ClassicsFooter setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public ClassicsFooter setArrowResource(int resId) {
        mArrowView.setImageResource(resId);
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mTitleText.setText(noMoreData ? mTextNothing : mTextLoading);
        mProgressView.setVisibility(noMoreData ? GONE : VISIBLE);
        return true;
    }

    @Override
    public View getView() {
        return this;
    }
}
