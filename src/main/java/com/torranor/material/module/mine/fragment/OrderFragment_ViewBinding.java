/*
 * ButterKnife binding for OrderFragment. The constructor finds the list, the refresh layout and
 * the three empty-state views in the fragment's root view and assigns them to its fields;
 * findRequiredViewAsType fails if an id is missing or has the wrong type. unbind sets those fields
 * back to null.
 */
package com.torranor.material.module.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {

    private OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) {
            return;
        }
        // The target is cleared first, so a second unbind call stops at the null check and does
        // nothing.
        this.target = null;
        target.recyclerView = null;
        target.refresh = null;
        target.llEmpty = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
    }
}
