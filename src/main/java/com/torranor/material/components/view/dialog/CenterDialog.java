/*
 * Creates a dialog with the common theme that inflates the centered layout and binds it with
 * ButterKnife. It then pins its window to the screen center with the center animation, skipping
 * the window settings when getWindow returns null.
 */
package com.torranor.material.components.view.dialog;

import com.torranor.material.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import butterknife.ButterKnife;

import com.torranor.material.util.ValueUtils;

public class CenterDialog extends Dialog {

    public CenterDialog(Context context) {
        super(context, R.style.dialog_common_theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_center);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (ValueUtils.isNotNull(window)) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.CenterDialogAnimation);
        }
    }

}
