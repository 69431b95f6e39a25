package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyOrderTitleAdapter$AddressHolder_ViewBinding implements Unbinder {
    public MyOrderTitleAdapter$AddressHolder_ViewBinding(MyOrderTitleAdapter.AddressHolder holder, View view) {
        // Each lookup throws, naming the field, if the view is absent or has another type.
        holder.rlTitle = Utils.findRequiredViewAsType(view, 2131296939, "field 'rlTitle'", RelativeLayout.class);
        holder.tvTitle = Utils.findRequiredViewAsType(view, 2131297251, "field 'tvTitle'", TextView.class);
        holder.viewItem = Utils.findRequiredView(view, 2131297375, "field 'viewItem'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
