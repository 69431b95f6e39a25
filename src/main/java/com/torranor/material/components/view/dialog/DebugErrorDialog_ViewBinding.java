/*
 * Assigns the title, message and confirm views from the inflated root by id. The confirm view gets
 * a debouncing click listener that forwards to DebugErrorDialog.onClick. Each lookup is required,
 * so a missing id fails at binding time with the field named in the message.
 */
package com.torranor.material.components.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class DebugErrorDialog_ViewBinding implements Unbinder {
    public DebugErrorDialog_ViewBinding(final DebugErrorDialog debugErrorDialog, View view) {
        debugErrorDialog.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        debugErrorDialog.tvTishi = Utils.findRequiredViewAsType(view, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
        debugErrorDialog.tvQueding = Utils.castView(view2, R.id.tv_queding, "field 'tvQueding'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                debugErrorDialog.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
