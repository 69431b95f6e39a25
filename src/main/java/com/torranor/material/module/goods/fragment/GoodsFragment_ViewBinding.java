/*
 * Wires GoodsFragment's bound fields and its shared onClick handler to the inflated views, and
 * undoes both in unbind().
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

/**
 * Required lookups throw if a view is missing. ll_empty, ll_search and ll_first_type all go to
 * target.onClick, so each must also be a case in its switch.
 */
public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can clear it. It is null afterwards, which turns a second unbind() into
   * a no-op.
   */
  private GoodsFragment target;

  /**
   * The three clickable views are kept so unbind() can remove their listeners.
   */
  private View viewLlEmpty;

  private View viewLlSearch;

  private View viewLlFirstType;

  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    View view;
    // ll_empty is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onClick'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    viewLlEmpty = view;
    // butterknife's debouncing listener ignores taps until a runnable posted after the last
    // handled tap re-enables clicks. This works on top of ClickFilter in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivSlideIcon = Utils.findRequiredViewAsType(source, R.id.iv_slide_icon, "field 'ivSlideIcon'", ImageView.class);
    target.ivfirstIconbg = Utils.findRequiredViewAsType(source, R.id.iv_first_icon_bg, "field 'ivfirstIconbg'", ImageView.class);
    target.ivfirstIcon = Utils.findRequiredViewAsType(source, R.id.iv_first_icon, "field 'ivfirstIcon'", ImageView.class);
    target.recyclerViewFirstType = Utils.findRequiredViewAsType(source, R.id.recycler_first_type, "field 'recyclerViewFirstType'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // ll_search has no field; it is bound only for the click.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    // This id must equal the one in GoodsFragment's @OnClick list and switch.
    view = Utils.findRequiredView(source, R.id.ll_first_type, "method 'onClick'");
    viewLlFirstType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, and a null target means unbind() has
    // already run.
    GoodsFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // Dropping the view references means the fragment no longer holds its views once they are
    // unbound.
    target.ivEmpty = null;
    target.llEmpty = null;
    target.tvEmpty = null;
    target.ivSlideIcon = null;
    target.ivfirstIconbg = null;
    target.ivfirstIcon = null;
    target.recyclerViewFirstType = null;
    target.llTitle = null;
    target.viewPager = null;

    // Removing the listeners breaks each view's link back to the fragment through its anonymous
    // listener.
    viewLlEmpty.setOnClickListener(null);
    viewLlEmpty = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlFirstType.setOnClickListener(null);
    viewLlFirstType = null;
  }
}
