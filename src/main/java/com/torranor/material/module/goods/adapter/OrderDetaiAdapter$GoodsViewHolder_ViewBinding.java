/*
 * Fills the view fields of an OrderDetaiAdapter.GoodsViewHolder from a single item row's layout,
 * looking up ten views by id when the binding is constructed; nine are cast to their widget type
 * and viewItem is kept as a plain View.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class OrderDetaiAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  public OrderDetaiAdapter$GoodsViewHolder_ViewBinding(OrderDetaiAdapter.GoodsViewHolder target,
      View source) {
    // A missing id makes the lookup throw with the quoted field name in the message, so every one
    // of these ids must exist in the row layout.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodInfo = Utils.findRequiredViewAsType(source, R.id.tv_good_info, "field 'tvGoodInfo'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    // findRequiredView does no type cast, so viewItem can be any View subclass in the layout.
    target.viewItem = Utils.findRequiredView(source, R.id.view_item, "field 'viewItem'");
  }

  @Override
  public void unbind() {
  }
}
