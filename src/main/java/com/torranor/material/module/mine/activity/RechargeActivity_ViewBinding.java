/*
 * Binds RechargeActivity's views from a source view and sends clicks on seven ids to its onClick.
 * Every lookup uses Butter Knife's required-view helpers, so a missing id or a view of the wrong
 * type fails while the binding is being built. Each listener is a DebouncingOnClickListener that
 * hands off to onClick, where ClickFilter adds its own per-id gate.
 */
package com.torranor.material.module.mine.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.ClearEditText;

public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * Fields and listeners are set in a single pass. The description strings only show up in the
     * failure message when a view is absent or has another type.
     */
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        View view;
        // tv_title_right is stored in a field and also given a listener, so one lookup serves
        // both. The view variable is then reused for each later click target.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Views bound only as fields, like these, get no listener. tv_agreement handles its taps
        // through the span that setupViews attaches.
        target.mEtRecharge = Utils.findRequiredViewAsType(source, R.id.et_recharge, "field 'mEtRecharge'", ClearEditText.class);

        target.recyclerViewGold = Utils.findRequiredViewAsType(source, R.id.recyclerViewGold, "field 'recyclerViewGold'", GridView.class);
        target.recyclerPlatinum = Utils.findRequiredViewAsType(source, R.id.recyclerPlatinum, "field 'recyclerPlatinum'", GridView.class);
        target.recyclerDiamond = Utils.findRequiredViewAsType(source, R.id.recyclerDiamond, "field 'recyclerDiamond'", GridView.class);

        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", MultiActionTextView.class);

        // iv_agreement is both a field and a click target. Its click flips the agreement state in
        // onClick.
        view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onClick'");
        target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llRechargeQuota = Utils.findRequiredViewAsType(source, R.id.rl_recharge_quota, "field 'llRechargeQuota'", LinearLayout.class);

        // The remaining ids are click targets only and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_custom_quota, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recharge_5000, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recharge_10000, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}
