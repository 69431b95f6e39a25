/*
 * Wires CommonIOSDialog to its inflated view. btn_second and btn_third are looked up, cast to
 * TextView and stored in mTextFirst and mTextSecond. All three buttons get a
 * DebouncingOnClickListener that forwards the clicked view to the dialog's onClick, where the id
 * picks the handler. The debouncing listener drops a click that arrives before the previous one
 * has been handled, ahead of the dialog's own ClickFilter check.
 */
package com.torranor.material.components.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class CommonIOSDialog_ViewBinding implements Unbinder {

    public CommonIOSDialog_ViewBinding(final CommonIOSDialog commonIOSDialog, View view) {
        View view2 = Utils.findRequiredView(view, R.id.btn_second, "field 'mTextFirst' and method 'onClick'");
        commonIOSDialog.mTextFirst = Utils.castView(view2, R.id.btn_second, "field 'mTextFirst'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                commonIOSDialog.onClick(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn_third, "field 'mTextSecond' and method 'onClick'");
        commonIOSDialog.mTextSecond = Utils.castView(view3, R.id.btn_third, "field 'mTextSecond'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                commonIOSDialog.onClick(view);
            }
        });
        // btn_first has no field, so it is looked up only to attach the listener.
        Utils.findRequiredView(view, R.id.btn_first, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                commonIOSDialog.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
