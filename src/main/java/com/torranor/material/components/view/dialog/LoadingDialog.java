/*
 * Shows a progress dialog that outside taps cannot close. Its label is set once in onCreate from
 * the text given to the constructor.
 */
package com.torranor.material.components.view.dialog;

import com.torranor.material.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LoadingDialog extends Dialog {

    @BindView(R.id.tv_loading_text)
    TextView tvTitle;
    private String message;


    public LoadingDialog(Context context, String title) {
        super(context, R.style.LoadingDialogTheme);
        this.message = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // A null or empty title falls back to the built-in loading text, overwriting the stored
        // message.
        if (TextUtils.isEmpty(message)) {
            message = "正在加载中...";
        }
        tvTitle.setText(message);
    }
}
