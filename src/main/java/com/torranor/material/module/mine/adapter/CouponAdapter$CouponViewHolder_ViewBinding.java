/*
 * Binds the background and five text views of a coupon row to a CouponAdapter.CouponViewHolder.
 * The tvName field is looked up by the tv_coupon_name id. Every lookup is required, so a missing
 * or mistyped view makes construction throw, with the quoted field name in the message.
 */
package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class CouponAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  public CouponAdapter$CouponViewHolder_ViewBinding(CouponAdapter.CouponViewHolder target,
      View source) {
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLimitMoney = Utils.findRequiredViewAsType(source, R.id.tv_limit_money, "field 'tvLimitMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUseImmediately = Utils.findRequiredViewAsType(source, R.id.tv_use_immediately, "field 'tvUseImmediately'", TextView.class);
  }

  /**
   * No references are kept, so unbind is empty.
   */
  @Override
  public void unbind() {
  }
}
