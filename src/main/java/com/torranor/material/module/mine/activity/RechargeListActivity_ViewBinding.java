/*
 * Binds RechargeListActivity's title, refresh layout, list and empty image from the source view,
 * and sends debounced clicks on iv_back to the activity's onClick. The required-view lookups fail
 * while binding if an id is missing or has another type.
 */
package com.torranor.material.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeListActivity_ViewBinding implements Unbinder {
    public RechargeListActivity_ViewBinding(final RechargeListActivity target, View source) {
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivKong = Utils.findRequiredViewAsType(source, R.id.ivKong, "field 'ivKong'", ImageView.class);
        // iv_back has no field. It exists here only as a click target, which onClick turns into
        // finish().
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}
