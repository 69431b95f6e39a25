/*
 * Connects GoodsTabFragment's bound view fields and its onClick handler to views in the inflated
 * layout, and undoes this on unbind. Each view is looked up by id and assigned straight to the
 * fragment's fields; a required view that is missing fails with an error naming the field. The
 * brand selector view is kept so that unbind can detach its click listener.
 */
package com.torranor.material.module.goods.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsTabFragment_ViewBinding implements Unbinder {
  private GoodsTabFragment target;

  private View viewLlSelectBrand;

  public GoodsTabFragment_ViewBinding(final GoodsTabFragment target, View source) {
    this.target = target;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerViewSecondType = Utils.findRequiredViewAsType(source, R.id.recycler_view_second_type, "field 'recyclerViewSecondType'", RecyclerView.class);
    target.recyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.recycler_view_brand, "field 'recyclerViewBrand'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_brand, "field 'llSelectBrand' and method 'onClick'");
    target.llSelectBrand = Utils.castView(view, R.id.ll_select_brand, "field 'llSelectBrand'", LinearLayout.class);
    viewLlSelectBrand = view;
    // Forwards clicks to onClick after ButterKnife's debouncing drops rapid repeats. onClick then
    // applies ClickFilter as a second check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsTabFragment target = this.target;
    // A second unbind call returns here, because target was cleared by the first.
    if (target == null) return;
    this.target = null;

    target.refresh = null;
    target.recyclerViewSecondType = null;
    target.recyclerViewBrand = null;
    target.recyclerViewGoods = null;
    target.llSelectBrand = null;

    // Detaching the listener drops its reference to the fragment.
    viewLlSelectBrand.setOnClickListener(null);
    viewLlSelectBrand = null;
  }
}
