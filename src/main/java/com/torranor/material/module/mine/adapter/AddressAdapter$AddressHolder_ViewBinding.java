/*
 * Binds the eight child views of one address row to the matching fields of an
 * AddressAdapter.AddressHolder by looking each one up by id in the row view. Every lookup is
 * required, so a layout that lacks one of these ids, or holds a view of another type, makes the
 * constructor throw with the quoted field name in the message.
 */
package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class AddressAdapter$AddressHolder_ViewBinding implements Unbinder {
  public AddressAdapter$AddressHolder_ViewBinding(AddressAdapter.AddressHolder target, View source) {
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivOrderAblout = Utils.findRequiredViewAsType(source, R.id.ivOrderAblout, "field 'ivOrderAblout'", ImageView.class);
  }

  /**
   * The constructor keeps no reference to the target or the source view, so there are no fields to
   * clear here.
   */
  @Override
  public void unbind() {
  }
}
