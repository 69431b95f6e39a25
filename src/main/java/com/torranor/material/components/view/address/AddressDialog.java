/*
 * Shows an AddressView as a translucent dialog pinned to the bottom of the screen, at full width
 * and half the screen height, and passes the caller's selection listener through to that view.
 */
package com.torranor.material.components.view.address;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.util.DensityUtils;
import com.torranor.material.util.ValueUtils;

public class AddressDialog extends Dialog {
    private AddressView addressView;

    public AddressDialog(Context context) {
        super(context, R.style.AppTheme_Translucent);
        setupWindow(context);
    }

    private void setupWindow(Context context) {
        addressView = new AddressView(context);
        setContentView(addressView.getRootView());
        Window window = getWindow();
        if (ValueUtils.isNotNull(window)) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The context must be a BaseActivity, or this cast throws ClassCastException; for a
            // reported screen height of 1920 pixels, the dialog height comes out at 960.
            BaseActivity activity = (BaseActivity) context;
            lp.height = DensityUtils.getScreenHeight(activity) / 2;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnAddressSelectedListener(AddressView.OnAddressSelectedListener listener) {
        addressView.setOnAddressSelectedListener(listener);
    }

}
