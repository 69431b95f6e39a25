/*
 * Finds the five text views of a confirm-order footer row inside the given root view and assigns
 * each to its FooterHolder field, where bindFooter later writes quantity, total, rebate and fee
 * text. Each lookup throws, quoting the field name, when the id is absent or the view is not a
 * TextView.
 */
package com.torranor.material.module.car.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class ConfirmOrderAdapter$FooterHolder_ViewBinding implements Unbinder {
  public ConfirmOrderAdapter$FooterHolder_ViewBinding(ConfirmOrderAdapter.FooterHolder target,
      View source) {
    target.tvOrderItemFootNum = Utils.findRequiredViewAsType(source, R.id.tv_order_footer_num, "field 'tvOrderItemFootNum'", TextView.class);
    target.tvOrderItemFootPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_footer_price, "field 'tvOrderItemFootPrice'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_order_footer_rebate, "field 'tvRebate'", TextView.class);
    target.tvRebateWord = Utils.findRequiredViewAsType(source, R.id.tv_order_footer_rebate_text, "field 'tvRebateWord'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
