/*
 * Declares a dialog whose content view is a MultiActionTextView bound by ButterKnife, with one
 * click handler registered for both the left and right choice views.
 */
package com.torranor.material.components.view.dialog;

import com.torranor.material.R;

import am.widget.multiactiontextview.MultiActionTextView;

import android.app.Dialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

public class YinsiDialog extends Dialog {

    @BindView(R.id.tv_content_second)
    MultiActionTextView multiActionTextView;

    @OnClick({R.id.tv_left_choice, R.id.tv_right_choice})
    public void onClick(View v) {
        throw null;
    }

    protected YinsiDialog() {
        super(null);
    }
}
