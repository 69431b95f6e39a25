/*
 * Binds YinsiDialog's MultiActionTextView by the tv_content_second id and attaches debouncing
 * click listeners to the left and right choice views, each forwarding the clicked view to the
 * dialog's onClick. The choice views have no fields, so they are found only to register the
 * listeners. The text view lookup requires that exact type.
 */
package com.torranor.material.components.view.dialog;

import am.widget.multiactiontextview.MultiActionTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class YinsiDialog_ViewBinding implements Unbinder {
    public YinsiDialog_ViewBinding(final YinsiDialog yinsiDialog, View view) {
        yinsiDialog.multiActionTextView = Utils.findRequiredViewAsType(view, R.id.tv_content_second, "field 'multiActionTextView'", MultiActionTextView.class);
        Utils.findRequiredView(view, R.id.tv_left_choice, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yinsiDialog.onClick(view);
                throw null;
            }
        });
        Utils.findRequiredView(view, R.id.tv_right_choice, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yinsiDialog.onClick(view);
                throw null;
            }
        });
    }

    @Override
    public void unbind() {
    }
}
