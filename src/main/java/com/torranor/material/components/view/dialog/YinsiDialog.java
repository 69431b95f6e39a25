package com.torranor.material.components.view.dialog;

import am.widget.multiactiontextview.MultiActionTextView;

import android.app.Dialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

public class YinsiDialog extends Dialog {

    /**
     * The view at this id must be a MultiActionTextView, or binding fails.
     */
    @BindView(2131297037)
    MultiActionTextView multiActionTextView;

    @OnClick({2131297042, 2131297043})
    public void onClick(View v) {
        throw null;
    }

    protected YinsiDialog() {
        super(null);
    }
}
