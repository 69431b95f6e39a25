/*
 * Connects SelectAddressPopup to its layout: it looks up the required RecyclerView into the
 * popup's field and attaches ButterKnife debouncing click listeners to the dismiss and add-address
 * views, both forwarding to the popup's onClick. ButterKnife.bind in the popup's constructor
 * creates it, and a missing view makes the required lookups throw.
 */
package com.torranor.material.module.goods.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class SelectAddressPopup_ViewBinding implements Unbinder {

    public SelectAddressPopup_ViewBinding(SelectAddressPopup target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
