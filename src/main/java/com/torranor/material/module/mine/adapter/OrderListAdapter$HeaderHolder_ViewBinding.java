/*
 * Binds the five view fields of an OrderListAdapter.HeaderHolder to views found by id in the
 * header row. Each lookup fails at once if the view is absent or of another type.
 */
package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class OrderListAdapter$HeaderHolder_ViewBinding implements Unbinder {
    public OrderListAdapter$HeaderHolder_ViewBinding(OrderListAdapter.HeaderHolder target, View source) {
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", RelativeLayout.class);
        target.ivDelayTip = Utils.findRequiredViewAsType(source, R.id.iv_delay_tip, "field 'ivDelayTip'", ImageView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // Must be a GridView, because bindHeader attaches an OrderItemGridAdapter to it.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    }

    @Override
    public void unbind() {
    }
}
