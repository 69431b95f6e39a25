/*
 * Centered dialog with an input field, a calculate button, a result label and a cancel icon.
 * Clicks pass through ClickFilter: cancel closes the dialog, and calculate hands the trimmed input
 * text to calculate. showResult writes a formatted amount into the result label. dismiss hides the
 * soft keyboard for a focused text view before closing. onCreate binds the views and sets the
 * window gravity and animation style.
 */
package com.torranor.material.module.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.ValueUtils;

public class CalculatorDialog extends Dialog {

    @BindView(R.id.tv_calculate)
    TextView tvCalculate;
    @BindView(R.id.tvCalculateResult)
    TextView tvCalculateResult;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.etInputNumber)
    EditText etInputNumber;

    private String defaultValue;
    private String expression;

    public CalculatorDialog(@NonNull Context context) {
        super(context, R.style.CustomTheme_Dialog);
    }

    public void closeDialog() {
        dismiss();

    }

    public void calculate(String expression) {

    }

    public void showResult(String result) {
        // Only valid after onCreate has bound tvCalculateResult.
        tvCalculateResult.setText(NumberUtils.formatStringAmount(result));
    }

    @Override
    public void dismiss(){
        View view = getCurrentFocus();
        // EditText extends TextView, so a focused input field passes this check and its keyboard
        // is hidden before the window goes away.
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @OnClick(value = {R.id.iv_cancel, R.id.tv_calculate})
    public void onClick(View view) {
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.iv_cancel:
                    closeDialog();
                    break;
                case R.id.tv_calculate:
                    // trim drops surrounding spaces, so an input of " 1+2 " reaches calculate as
                    // "1+2".
                    calculate(this.etInputNumber.getText().toString().trim());
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calculator);
        ButterKnife.bind(this);
        if (ValueUtils.isStringNotEmpty(this.defaultValue)) {

        }
        if (ValueUtils.isStringNotEmpty(this.expression)) {

        }


        Window window = this.getWindow();
        // The style changes are skipped when the dialog has no window.
        if (ValueUtils.isNotNull(window)) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.CustomTheme_BottomDialog);
        }

    }
}
