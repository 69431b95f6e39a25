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
        super(context, 2131886291);
    }

    public void onPhotographClick() {
        dismiss();
    }

    public void onPackageClick() {
        dismiss();
    }

    @OnClick({2131296779, 2131296775})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296779:
                onPhotographClick();
                break;
            case 2131296775:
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
