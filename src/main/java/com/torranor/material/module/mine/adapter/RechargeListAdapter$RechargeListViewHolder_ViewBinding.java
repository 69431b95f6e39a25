/*
 * Binds the four views of a recharge row into the holder's fields by finding each id in the row
 * view.
 */
package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class RechargeListAdapter$RechargeListViewHolder_ViewBinding implements Unbinder {
  public RechargeListAdapter$RechargeListViewHolder_ViewBinding(RechargeListAdapter.RechargeListViewHolder target,
      View source) {
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
  }
}
