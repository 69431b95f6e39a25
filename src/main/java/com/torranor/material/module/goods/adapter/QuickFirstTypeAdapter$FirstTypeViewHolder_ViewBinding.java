/*
 * Binds the clickable container and the type label of a QuickFirstTypeAdapter.FirstTypeViewHolder
 * by id from its row view; construction throws if either id is missing or has the wrong widget
 * type.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class QuickFirstTypeAdapter$FirstTypeViewHolder_ViewBinding implements Unbinder {
  public QuickFirstTypeAdapter$FirstTypeViewHolder_ViewBinding(
      QuickFirstTypeAdapter.FirstTypeViewHolder target, View source) {
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_first_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
