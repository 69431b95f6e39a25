/*
 * Fills the three view fields of a MyOrderTitleAdapter.AddressHolder by looking up child views of
 * the item view by id. Each lookup is required, so a missing view throws rather than leaving a
 * field null.
 */
package com.torranor.material.module.mine.adapter;

import com.torranor.material.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyOrderTitleAdapter$AddressHolder_ViewBinding implements Unbinder {
    public MyOrderTitleAdapter$AddressHolder_ViewBinding(MyOrderTitleAdapter.AddressHolder holder, View view) {
        holder.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_order_title, "field 'tvTitle'", TextView.class);
        holder.viewItem = Utils.findRequiredView(view, R.id.view_item, "field 'viewItem'");
    }

    /**
     * Nothing is released here, so the holder keeps its view references after unbind.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
