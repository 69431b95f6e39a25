package com.torranor.material.components.view.dialog;

import com.torranor.material.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoadingDialog_ViewBinding implements Unbinder {
    public LoadingDialog_ViewBinding(final LoadingDialog loadingDialog, View view) {
        // Required view with the same id as the @BindView field. A missing view throws,
        // naming tvTitle.
        loadingDialog.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_loading_text, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
