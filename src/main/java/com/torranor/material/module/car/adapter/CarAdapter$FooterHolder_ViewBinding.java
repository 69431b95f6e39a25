/*
 * Wires a footer row's five text views into a CarAdapter.FooterHolder: the constructor looks up
 * each one by id in the inflated row and stores it in the holder's field, so bindFooter can then
 * write the group totals into them.
 */
package com.torranor.material.module.car.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class CarAdapter$FooterHolder_ViewBinding implements Unbinder {
  public CarAdapter$FooterHolder_ViewBinding(CarAdapter.FooterHolder target, View source) {
    // Each lookup throws an exception naming the field if the id is missing from the row or its
    // view is not a TextView, so the footer layout must contain all five views.
    target.tvCarItemFootNum = Utils.findRequiredViewAsType(source, R.id.tv_car_item_foot_num, "field 'tvCarItemFootNum'", TextView.class);
    target.tvCarItemFootPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_item_foot_price, "field 'tvCarItemFootPrice'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_car_item_foot_rebate, "field 'tvRebate'", TextView.class);
    target.tvRebateWord = Utils.findRequiredViewAsType(source, R.id.tv_rebate_word, "field 'tvRebateWord'", TextView.class);
  }

  @Override
  public void unbind() {
    // no reference to the target is kept, so there is nothing to release
  }
}
