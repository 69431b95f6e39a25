package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.torranor.material.R;

public class DelayListAdapter$DescHolder_ViewBinding implements Unbinder {
  public DelayListAdapter$DescHolder_ViewBinding(DelayListAdapter.DescHolder target, View source) {
    target.tvDelayOrderSn = c_2.b(source, R.id.tv_delayOrderSn, "field 'tvDelayOrderSn'", TextView.class);
    target.tvDelayDate = c_2.b(source, R.id.tv_delayDate, "field 'tvDelayDate'", TextView.class);
    target.tvDelayAmount = c_2.b(source, R.id.tv_delayAmount, "field 'tvDelayAmount'", TextView.class);
  }
}
