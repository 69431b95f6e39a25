/*
 * Binds the order number, date and amount text views of one delay-list row to a
 * DelayListAdapter.DescHolder by id. Each view is required, so a layout missing one throws when
 * the holder is built.
 */
package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class DelayListAdapter$DescHolder_ViewBinding implements Unbinder {
  public DelayListAdapter$DescHolder_ViewBinding(DelayListAdapter.DescHolder target, View source) {
    target.tvDelayOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_delayOrderSn, "field 'tvDelayOrderSn'", TextView.class);
    target.tvDelayDate = Utils.findRequiredViewAsType(source, R.id.tv_delayDate, "field 'tvDelayDate'", TextView.class);
    target.tvDelayAmount = Utils.findRequiredViewAsType(source, R.id.tv_delayAmount, "field 'tvDelayAmount'", TextView.class);
  }

  /**
   * Keeps no references, so there is nothing to unbind.
   */
  @Override
  public void unbind() {
  }
}
