/*
 * Finds an address holder's select row and address text by ID in the row view and casts each to
 * its declared type, naming the field in the error if a view is absent. unbind does nothing.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class SelectAddressAdapter$AddressHolder_ViewBinding implements Unbinder {
  public SelectAddressAdapter$AddressHolder_ViewBinding(SelectAddressAdapter.AddressHolder target,
      View source) {
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {

  }
}
