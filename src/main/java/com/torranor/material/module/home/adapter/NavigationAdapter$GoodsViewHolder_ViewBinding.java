/*
 * Fills the three view fields of a NavigationAdapter.GoodsViewHolder by finding each view by id in
 * the item view and casting it to the expected widget type. ButterKnife's findRequiredViewAsType
 * throws an exception naming the field when a view is missing, and unbind is empty, so the fields
 * stay set.
 */
package com.torranor.material.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torranor.material.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
    public NavigationAdapter$GoodsViewHolder_ViewBinding(NavigationAdapter.GoodsViewHolder goodsViewHolder, View view) {
        goodsViewHolder.llNavigation = Utils.findRequiredViewAsType(view, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
        goodsViewHolder.ivNavigation = Utils.findRequiredViewAsType(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
        goodsViewHolder.tvNavigation = Utils.findRequiredViewAsType(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
