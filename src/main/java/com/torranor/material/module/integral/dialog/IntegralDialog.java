/*
 * Themed dialog that inflates the integral layout, binds its views with ButterKnife and can be
 * closed by touching outside its window.
 */
package com.torranor.material.module.integral.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.torranor.material.R;

public class IntegralDialog extends Dialog {
    public IntegralDialog(Context context) {
        super(context, R.style.Theme_IntegralDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_integral);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow();
    }
}
