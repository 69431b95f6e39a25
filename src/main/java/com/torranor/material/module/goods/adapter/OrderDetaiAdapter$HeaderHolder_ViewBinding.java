/*
 * Assigns the icon, name, expand/collapse toggle and preview grid of an order header to an
 * OrderDetaiAdapter.HeaderHolder, resolving each by id in the header layout when constructed.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class OrderDetaiAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public OrderDetaiAdapter$HeaderHolder_ViewBinding(OrderDetaiAdapter.HeaderHolder target,
      View source) {
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goodsIcon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvCloseAndOpen = Utils.findRequiredViewAsType(source, R.id.tv_close_and_open, "field 'tvCloseAndOpen'", TextView.class);
    // The view with this id must be a GridView, because the lookup casts to that class and throws
    // otherwise.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
  }
}
