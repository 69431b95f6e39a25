/*
 * Fills a CarAdapter.HeaderHolder's fields from a group header row, looking up its select icon,
 * title, expand toggle and preview grid by id so that bindHeader can use them.
 */
package com.torranor.material.module.car.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class CarAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public CarAdapter$HeaderHolder_ViewBinding(CarAdapter.HeaderHolder target, View source) {
    target.ivItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_item_header, "field 'ivItemHeader'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCloseAndOpen = Utils.findRequiredViewAsType(source, R.id.tv_close_and_open, "field 'tvCloseAndOpen'", TextView.class);
    // The grid must be a GridView, since bindHeader sets a per-group preview adapter on it; a
    // missing id or a view of the wrong type throws an exception naming the field.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    // no reference to the target is kept, so there is nothing to release
  }
}
