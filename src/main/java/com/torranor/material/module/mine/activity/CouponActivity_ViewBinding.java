/*
 * Fills CouponActivity's tab and pager fields from the inflated layout. Clicks on iv_back, rl_in
 * and rl_out are forwarded to target.onClick, which switches on the view id. Every id is required,
 * so a layout lacking one makes Utils throw when the binding is built.
 */
package com.torranor.material.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class CouponActivity_ViewBinding implements Unbinder {

    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        super();
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
        // The indicators are bound as plain View, matching their View-typed fields, so no class
        // check is made.
        target.ivIn = Utils.findRequiredView(source, R.id.iv_in, "field 'ivIn'");
        target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
        target.ivOut = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // rl_in and rl_out have listeners but no fields; the activity reaches them only through
        // onClick.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.rl_in, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.rl_out, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Does nothing; the bindings remain after unbind.
     */
    @Override
    public void unbind() {
    }
}
