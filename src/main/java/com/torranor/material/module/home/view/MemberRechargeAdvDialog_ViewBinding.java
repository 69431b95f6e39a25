/*
 * Binds MemberRechargeAdvDialog's two image fields and routes their clicks to its onClick, as
 * ButterKnife's view binding. For each id, the constructor looks up the view in source, casts it
 * to ImageView, and assigns the field. It then attaches a DebouncingOnClickListener that forwards
 * to target.onClick. unbind does nothing, so the fields and listeners stay in place.
 */
package com.torranor.material.module.home.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class MemberRechargeAdvDialog_ViewBinding implements Unbinder {
    public MemberRechargeAdvDialog_ViewBinding(final MemberRechargeAdvDialog target, View source) {
        View view;
        // findRequiredView throws when the id is absent from source; the description string is
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.iv_adv_content, "field 'ivAdvContent' and method 'onClick'");
        target.ivAdvContent = Utils.castView(view, R.id.iv_adv_content, "field 'ivAdvContent'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
