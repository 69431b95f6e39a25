/*
 * Fills the four row-view fields of a second-type holder. Each lookup is by ID in the row view and
 * casts the view to the field's declared type. The quoted name labels the error raised if a
 * required view is missing or mistyped.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class SecondTypeAdapter$SecondTypeViewHolder_ViewBinding implements Unbinder {
  public SecondTypeAdapter$SecondTypeViewHolder_ViewBinding(
      SecondTypeAdapter.SecondTypeViewHolder target, View source) {
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
  }

  /**
   * Does nothing, so the fields keep their views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {

  }
}
