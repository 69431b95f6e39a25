/*
 * Connects QuickGoodsFragment's empty-state views, category row and pager to the inflated layout
 * by id, and routes clicks on the empty view to onClick. A required view that is missing fails
 * with an error naming the field. The empty view is kept so that unbind can remove its listener.
 */
package com.torranor.material.module.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.NoScrollViewPager;

public class QuickGoodsFragment_ViewBinding implements Unbinder {
  private QuickGoodsFragment target;

  private View viewLlEmpty;

  public QuickGoodsFragment_ViewBinding(final QuickGoodsFragment target, View source) {
    this.target = target;
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onClick'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    viewLlEmpty = view;
    // ButterKnife's debouncing drops rapid repeat taps before onClick runs its own ClickFilter
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.recyclerViewFirstType = Utils.findRequiredViewAsType(source, R.id.recycler_view_first_type, "field 'recyclerViewFirstType'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    QuickGoodsFragment target = this.target;
    // Repeated unbind calls return here once target has been cleared.
    if (target == null) return;
    this.target = null;

    target.ivEmpty = null;
    target.llEmpty = null;
    target.tvEmpty = null;
    target.recyclerViewFirstType = null;
    target.viewPager = null;

    // Removing the listener drops its reference to the fragment.
    viewLlEmpty.setOnClickListener(null);
    viewLlEmpty = null;
  }
}
