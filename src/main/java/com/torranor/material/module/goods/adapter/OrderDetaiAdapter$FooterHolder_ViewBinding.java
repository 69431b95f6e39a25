/*
 * Looks up the five footer TextViews of an order-detail footer row by resource id and assigns them
 * to the matching fields of an OrderDetaiAdapter.FooterHolder, all when the binding is
 * constructed.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class OrderDetaiAdapter$FooterHolder_ViewBinding implements Unbinder {
  public OrderDetaiAdapter$FooterHolder_ViewBinding(OrderDetaiAdapter.FooterHolder target,
      View source) {
    // Each lookup throws, naming the quoted field, if the id is absent from source, so the footer
    // layout must contain all five ids.
    target.tvOrderItemFootNum = Utils.findRequiredViewAsType(source, R.id.tv_order_item_foot_num, "field 'tvOrderItemFootNum'", TextView.class);
    target.tvOrderItemFootPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_item_foot_price, "field 'tvOrderItemFootPrice'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_order_item_foot_rebate, "field 'tvRebate'", TextView.class);
    target.tvRebateWord = Utils.findRequiredViewAsType(source, R.id.tv_rebate_word, "field 'tvRebateWord'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
