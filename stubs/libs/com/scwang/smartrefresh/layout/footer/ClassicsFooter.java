// Small stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which no package registry here serves; written from the app's calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A row with a spinner and a title: the loading text while loading, mTextNothing (no spinner) once there
 * is no more data. It shows no arrow and moves in one way only, so the arrow and spinner style are not kept.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private static final String TEXT_LOADING = "正在加载...";

    private final TextView mTitleText;
    private final ProgressBar mProgressView;
    protected String mTextNothing = "没有更多数据了";

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressView, new LayoutParams(size, size));
        mTitleText = new TextView(context);
        mTitleText.setText(TEXT_LOADING);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = size / 2;
        addView(mTitleText, titleParams);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    public ClassicsFooter setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public ClassicsFooter setArrowResource(int resId) {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mTitleText.setText(noMoreData ? mTextNothing : TEXT_LOADING);
        mProgressView.setVisibility(noMoreData ? GONE : VISIBLE);
        return true;
    }

    @Override
    public View getView() {
        return this;
    }
}
