/*
 * Fills the container, text and image fields of a RecommendAdapter.HeaderHolder by finding each
 * view by id in the header layout and casting it, failing with an exception that names the field
 * if a view is missing; unbind clears nothing.
 */
package com.torranor.material.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torranor.material.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendAdapter$HeaderHolder_ViewBinding implements Unbinder {
    public RecommendAdapter$HeaderHolder_ViewBinding(RecommendAdapter.HeaderHolder headerHolder, View view) {
        headerHolder.llHeader = Utils.findRequiredViewAsType(view, R.id.ll_header, "field 'llHeader'", RelativeLayout.class);
        headerHolder.tvHeader = Utils.findRequiredViewAsType(view, R.id.tv_header, "field 'tvHeader'", TextView.class);
        headerHolder.ivHeader = Utils.findRequiredViewAsType(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
