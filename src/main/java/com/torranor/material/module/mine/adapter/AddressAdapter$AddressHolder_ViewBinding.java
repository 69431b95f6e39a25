package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.torranor.material.R;

public class AddressAdapter$AddressHolder_ViewBinding implements Unbinder {
  public AddressAdapter$AddressHolder_ViewBinding(AddressAdapter.AddressHolder target, View source) {
    target.llAddress = c_2.b(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvProjectName = c_2.b(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvName = c_2.b(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = c_2.b(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefault = c_2.b(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = c_2.b(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEdit = c_2.b(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivOrderAblout = c_2.b(source, R.id.ivOrderAblout, "field 'ivOrderAblout'", ImageView.class);
  }
}
