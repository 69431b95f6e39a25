/*
 * Fills MyInviteActivity's view fields from the inflated layout by id, and routes taps on its back
 * button and both tab headers to target.onClick, which then tells them apart by view id.
 */
package com.torranor.material.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

/**
 * Binds MyInviteActivity's amount, tab views and pager; iv_back, rl_in and rl_out go to onClick.
 */
public class MyInviteActivity_ViewBinding implements Unbinder {

    public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
        super();
        // The quoted text names the field in the exception ButterKnife raises when the id is
        // absent from the layout, so a renamed id fails at bind time rather than later as a null
        // field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInviteAmount = Utils.findRequiredViewAsType(source, R.id.tv_invite_amount, "field 'tvInviteAmount'", TextView.class);
        target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
        // The underline fields are plain View, so no cast check is needed here.
        target.ivIn = Utils.findRequiredView(source, R.id.iv_in, "field 'ivIn'");
        target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
        target.ivOut = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // One listener instance serves all three views; ButterKnife's debouncing drops a further
        // click that arrives before the current one has been handled.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(click);
        Utils.findRequiredView(source, R.id.rl_in, "method 'onClick'").setOnClickListener(click);
        Utils.findRequiredView(source, R.id.rl_out, "method 'onClick'").setOnClickListener(click);
    }

    /**
     * Nothing is cleared here, so the activity's view fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
