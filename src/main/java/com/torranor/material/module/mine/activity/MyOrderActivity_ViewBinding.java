/*
 * Fills MyOrderActivity's three view fields from the inflated layout by id, and routes back-button
 * taps to target.onClick.
 */
package com.torranor.material.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

/**
 * Binds MyOrderActivity's title, title strip and pager; iv_back goes to onClick.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {

    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        super();
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerTitle = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recyclerTitle'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The quoted name appears in the exception raised when iv_back is missing. The debouncing
        // listener drops a further click that arrives before the current one has been handled.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing is cleared, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
