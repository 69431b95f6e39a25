/*
 * Shows the outcome of an order upload, choosing its icon and button label from the success flag
 * passed to the constructor. The flag is read only in onCreate, so it must be set before the
 * dialog is first shown. The result-confirm view dismisses the dialog through onClick.
 */
package com.torranor.material.module.goods.view;

import com.torranor.material.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class UploadOrderResultDialog extends Dialog {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private boolean success;

    public UploadOrderResultDialog(Context context, boolean success) {
        super(context, R.style.DialogTheme);
        this.success = success;
    }

    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.tv_result_confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_result_confirm) {
            closeDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_order_result);
        // Must come after setContentView, because the generated binding looks views up in the
        // inflated layout and throws when one is missing.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(17);
        if (success) {
            ivIcon.setImageResource(R.mipmap.ic_upload_success);
            tvConfirm.setText("确定");
        } else {
            ivIcon.setImageResource(R.mipmap.ic_upload_fail);
            tvConfirm.setText("重新上传");
        }
        // Overrides the earlier setCanceledOnTouchOutside(true), so a touch outside the dialog
        // does not dismiss it.
        setCanceledOnTouchOutside(false);
    }
}
