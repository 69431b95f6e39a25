/*
 * Shows a debug-mode message dialog with a title, a message and a single confirm view that
 * dismisses it. The constructor only stores the strings; onCreate inflates the layout, binds the
 * views and copies the strings in.
 */
package com.torranor.material.components.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.util.ClickFilter;

/**
 * debug模式下提示框
 *
 */

public class DebugErrorDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    private String title;
    private String message;

    public DebugErrorDialog(Context context, String title, String message) {
        super(context, R.style.DialogTheme);
        this.title = title;
        this.message = message;

    }

    public void confirm() {
        dismiss();
    }

    @OnClick({R.id.tv_queding})
    public void onClick(View v) {
        // Clicks that ClickFilter rejects for this id are dropped, so confirm does not run.
        if (!ClickFilter.isClickAllowed(v.getId())) {
            return;
        }
        if (v.getId() == R.id.tv_queding) {
            confirm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_debug_error);
        ButterKnife.bind(this);
        // A tap outside the window does not close it; the confirm view does.
        setCanceledOnTouchOutside(false);
        tvTitle.setText(title);
        tvTishi.setText(message);
    }
}
