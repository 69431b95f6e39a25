/*
 * Sets the seven view fields of a product row holder from the row view. Each lookup is by ID with
 * a cast to the field's declared type. The quoted field name appears in the error raised when a
 * required view is missing or has another type.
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

public class TabGoodsAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  public TabGoodsAdapter$BrandViewHolder_ViewBinding(TabGoodsAdapter.BrandViewHolder target,
      View source) {
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvItemSelectSpec = Utils.findRequiredViewAsType(source, R.id.tv_item_select_spec, "field 'tvItemSelectSpec'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
  }

  /**
   * Left empty, so unbinding leaves every field holding its view.
   */
  @Override
  @CallSuper
  public void unbind() {

  }
}
