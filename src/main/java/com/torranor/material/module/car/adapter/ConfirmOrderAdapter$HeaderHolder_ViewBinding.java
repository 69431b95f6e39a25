/*
 * Finds the group-name and toggle text views and the preview GridView in a header row and assigns
 * them to HeaderHolder for bindHeader to fill. An absent id or a wrong view type makes the lookup
 * throw, naming the field.
 */
package com.torranor.material.module.car.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class ConfirmOrderAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public ConfirmOrderAdapter$HeaderHolder_ViewBinding(ConfirmOrderAdapter.HeaderHolder target,
      View source) {
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCloseAndOpen = Utils.findRequiredViewAsType(source, R.id.tv_order_header_to_switch, "field 'tvCloseAndOpen'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
  }
}
