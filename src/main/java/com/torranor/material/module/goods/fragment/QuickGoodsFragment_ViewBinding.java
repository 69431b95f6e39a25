package com.torranor.material.module.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.torranor.material.R;
import com.torranor.material.components.view.NoScrollViewPager;

/**
 * Binds the views of fragment_quick_goods. ll_empty is both a field and the click source for
 * onClick, which is the retry action.
 */
public class QuickGoodsFragment_ViewBinding implements Unbinder {

  public QuickGoodsFragment_ViewBinding(final QuickGoodsFragment target, View source) {
    target.ivEmpty = c_2.b(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    View view;
    view = c_2.a(source, R.id.ll_empty, "field 'llEmpty' and method 'onClick'");
    target.llEmpty = c_2.a(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvEmpty = c_2.b(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.recyclerViewFirstType = c_2.b(source, R.id.recycler_view_first_type, "field 'recyclerViewFirstType'", RecyclerView.class);
    target.viewPager = c_2.b(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

}
