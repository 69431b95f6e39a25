/*
 * Binds a goods row holder by looking up, by id, the goods image, title text, price text and
 * description text in the row and assigning them to the holder's fields. A missing view or a wrong
 * type fails the lookup.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class GoodListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  public GoodListAdapter$GoodsViewHolder_ViewBinding(GoodListAdapter.GoodsViewHolder target,
      View source) {
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
  }

}
