/*
 * Binds a category row holder by finding, by id, its clickable container, the name text, the image
 * used as the selection marker and the category icon. Each view must exist in the row layout with
 * the stated type or the lookup fails.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class FirstTypeAdapter$FirstTypeViewHolder_ViewBinding implements Unbinder {
  public FirstTypeAdapter$FirstTypeViewHolder_ViewBinding(FirstTypeAdapter.FirstTypeViewHolder target,
      View source) {
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ImageView.class);
    target.ivClassifyIcon = Utils.findRequiredViewAsType(source, R.id.iv_classify_icon, "field 'ivClassifyIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }

}
