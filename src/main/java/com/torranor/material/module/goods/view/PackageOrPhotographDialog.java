package com.torranor.material.module.goods.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranor.material.R;

/**
 * Quick-order chooser opened from the main tab bar: "photograph" (upload an order photo) or
 * "package" (the package goods tab). Callers override onPhotographClick / onPackageClick and call
 * super, which closes the dialog.
 */
public class PackageOrPhotographDialog extends Dialog {

    public PackageOrPhotographDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public void onPhotographClick() {
        dismiss();
    }

    public void onPackageClick() {
        dismiss();
    }

    @OnClick({R.id.ll_photograph, R.id.ll_package})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_photograph:
                onPhotographClick();
                break;
            case R.id.ll_package:
                onPackageClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_package_or_photograph);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }
}
