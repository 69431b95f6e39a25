/*
 * Assigns the name, type, quantity and image views of a
 * PackageProductsAdapter.SecondTypeViewHolder by id from its row view when constructed; any id
 * missing from the layout makes construction throw.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class PackageProductsAdapter$SecondTypeViewHolder_ViewBinding implements Unbinder {
  public PackageProductsAdapter$SecondTypeViewHolder_ViewBinding(
      PackageProductsAdapter.SecondTypeViewHolder target, View source) {
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_second_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_second_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_second_goods, "field 'ivGoods'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
