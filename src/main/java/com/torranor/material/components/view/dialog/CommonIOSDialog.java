/*
 * Shows a bottom-anchored dialog with three buttons, and each of them only dismisses it. Clicks
 * arrive through the generated binding, pass a per-id ClickFilter check and are dispatched by id
 * to one of three handlers. onCreate puts the two stored labels on their buttons when non-empty
 * and slides the window in from the bottom.
 */
package com.torranor.material.components.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ValueUtils;

/**
 * 底部弹框
 *
 */
public class CommonIOSDialog extends Dialog {

    /**
     * Bound to btn_second: the first configurable label sits on the second button, and btn_first
     * has no field.
     */
    @BindView(R.id.btn_second)
    TextView mTextFirst;
    private String firstText;
    @BindView(R.id.btn_third)
    TextView mTextSecond;
    private String secondText;

    public CommonIOSDialog(Context context) {
        super(context, R.style.dialog_common_theme);
    }

    public void onFirstButton() {
        dismiss();
    }

    public void onSecondButton() {
        dismiss();
    }

    public void onThirdButton() {
        dismiss();
    }

    @OnClick({R.id.btn_first, R.id.btn_second, R.id.btn_third})
    public void onClick(View v) {
        // When ClickFilter.isClickAllowed returns false for this id, the click returns without
        // dismissing.
        if (!ClickFilter.isClickAllowed(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_first:
                this.onFirstButton();
                break;
            case R.id.btn_second:
                this.onSecondButton();
                break;
            case R.id.btn_third:
                this.onThirdButton();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_ios);
        ButterKnife.bind(this);

        // Null or empty texts keep the labels defined in the layout.
        if (ValueUtils.isStringNotEmpty(firstText)) {
            mTextFirst.setText(firstText);
        }
        if (ValueUtils.isStringNotEmpty(secondText)) {
            mTextSecond.setText(secondText);
        }
        Window window = this.getWindow();
        if (ValueUtils.isNotNull(window)) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }
}
