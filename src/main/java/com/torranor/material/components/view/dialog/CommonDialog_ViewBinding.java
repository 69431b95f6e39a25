/*
 * Fills CommonDialog's six package-visible view fields by id from the inflated root view.
 * findRequiredViewAsType throws an exception naming the field when a view is missing or has
 * another type, so a layout change that drops an id fails at bind time rather than as a later
 * null.
 */
package com.torranor.material.components.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class CommonDialog_ViewBinding implements Unbinder {

    public CommonDialog_ViewBinding(final CommonDialog commonDialog, View view) {
        commonDialog.mTextContentFirst = Utils.findRequiredViewAsType(view, R.id.tv_content_first, "field 'mTextContentFirst'",
                TextView.class);
        commonDialog.mTextContentSecond = Utils.findRequiredViewAsType(view, R.id.tv_content_second, "field " +
                "'mTextContentSecond'", TextView.class);
        commonDialog.mTextSingle = Utils.findRequiredViewAsType(view, R.id.tv_single_choice, "field 'mTextSingle'",
                TextView.class);
        commonDialog.mLayoutDouble = Utils.findRequiredViewAsType(view, R.id.ll_double_choice, "field 'mLayoutDouble'",
                LinearLayout.class);
        commonDialog.mTextLeft = Utils.findRequiredViewAsType(view, R.id.tv_left_choice, "field 'mTextLeft'", TextView.class);
        commonDialog.mTextRight = Utils.findRequiredViewAsType(view, R.id.tv_right_choice, "field 'mTextRight'",
                TextView.class);
    }

    /**
     * Empty, so the view references set in the constructor are never cleared.
     */
    @Override
    public void unbind() {
    }
}
