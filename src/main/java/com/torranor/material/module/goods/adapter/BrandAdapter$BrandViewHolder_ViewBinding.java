/*
 * Looks up the brand row's text view by id in the item view and stores it in the holder's tvBrand
 * field; unbind leaves that field set.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class BrandAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  public BrandAdapter$BrandViewHolder_ViewBinding(BrandAdapter.BrandViewHolder target,
      View source) {
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
  }

  @Override
  public void unbind() {
  }

}
