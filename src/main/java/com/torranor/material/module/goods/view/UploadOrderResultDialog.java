package com.torranor.material.module.goods.view;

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

    @BindView(2131296615)
    ImageView ivIcon;
    @BindView(2131297106)
    TextView tvConfirm;

    private boolean success;

    public UploadOrderResultDialog(Context context, boolean success) {
        super(context, 2131886291);
        this.success = success;
    }

    public void closeDialog() {
        dismiss();
    }

    @OnClick(2131296715)
    public void onClick(View view) {
        // Only the view with this id dismisses the dialog; clicks from any other view are ignored.
        if (view.getId() == 2131296715) {
            closeDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492966);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(17);
        // success is fixed at construction and picks both the icon and the button label.
        if (success) {
            ivIcon.setImageResource(2131624038);
            tvConfirm.setText("确定");
        } else {
            ivIcon.setImageResource(2131624037);
            tvConfirm.setText("重新上传");
        }
        // This overrides the earlier setting, so touching outside never closes the dialog.
        setCanceledOnTouchOutside(false);
    }
}
