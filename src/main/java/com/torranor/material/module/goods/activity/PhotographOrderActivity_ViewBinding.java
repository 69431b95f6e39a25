/*
 * Binds the order photo layout to PhotographOrderActivity. It fills the title field and gives four
 * views listeners that forward to onClick. iv_upload is both a field and a click target, so it is
 * found once and cast to ImageView with castView. A missing or mistyped view throws from the
 * constructor, and unbind leaves fields and listeners in place.
 */
package com.torranor.material.module.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class PhotographOrderActivity_ViewBinding implements Unbinder {
    public PhotographOrderActivity_ViewBinding(final PhotographOrderActivity target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvTitle'", TextView.class);
        View view;
        // The description names both uses, so a missing iv_upload reports that the field and the
        // click binding both lost it.
        view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
        target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // iv_close, iv_delete and btn_commit are click targets only, with no fields.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
