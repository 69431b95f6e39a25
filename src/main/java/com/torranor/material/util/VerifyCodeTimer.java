package com.torranor.material.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" button: while it runs the button is disabled, grey and shows the
 * seconds left ("59s"); at the end it is enabled again with its label and the given color.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final TextView textView;
    private final CharSequence label;
    private final int color;

    /**
     * @param millisInFuture    total time, e.g. 60 * 1000
     * @param countDownInterval tick, e.g. 1000
     * @param color             text color restored at the end, e.g. "#5C7AAE"
     */
    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval, String color) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.label = textView.getText();
        this.color = Color.parseColor(color);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setTextColor(Color.GRAY);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setTextColor(color);
        textView.setText(label);
    }
}
