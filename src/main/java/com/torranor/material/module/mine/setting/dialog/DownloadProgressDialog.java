/*
 * Non-cancelable dialog that shows download progress as a percentage on a bar whose maximum is
 * 100. show resets the bar to 0 of 100, and updateProgress turns a progress/max pair into that
 * percentage.
 */
package com.torranor.material.module.mine.setting.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.torranor.material.R;

/**
 * progress dialog of downloading
 */
public class DownloadProgressDialog extends AppCompatDialog {
    private NumberProgressBar progressBar;

    private boolean maxSet = false;


    public DownloadProgressDialog(Context context) {
        super(context,R.style.ProgressDialog);
        setContentView(R.layout.dialog_download_progress);
        this.progressBar = this.findViewById(R.id.progress_bar);
        this.setCancelable(false);
        this.maxSet = false;
    }

    public void updateProgress(long progress,long max) {
        // Integer percentage using long arithmetic: progress 250 with max 1000 gives 25. A max of
        // 0 throws ArithmeticException.
        int tempProgress = (int) (progress * 100 /max);
        if(!maxSet) {
            maxSet = true;
            this.progressBar.setMax(100);
        }
        this.progressBar.setProgress(tempProgress);
    }

    @Override
    public void show() {
        super.show();
        this.progressBar.setMax(100);
        this.progressBar.setProgress(0);
    }
}
