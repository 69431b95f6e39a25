/*
 * Binds QuickGoodsTabFragment's three package-private view fields from its inflated layout. The
 * constructor looks up the refresh layout and both RecyclerViews by id. Any missing or wrongly
 * typed view throws an exception naming the field. unbind leaves the fields set.
 */
package com.torranor.material.module.goods.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuickGoodsTabFragment_ViewBinding implements Unbinder {
  public QuickGoodsTabFragment_ViewBinding(QuickGoodsTabFragment target, View source) {
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerViewSecondType = Utils.findRequiredViewAsType(source, R.id.recyclerView_secondType, "field 'recyclerViewSecondType'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
