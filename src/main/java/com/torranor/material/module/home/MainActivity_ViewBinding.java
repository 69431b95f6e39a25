/*
 * Connects MainActivity's annotated fields and click handler to the views of its inflated layout.
 * Each of the five bottom buttons is looked up by id, stored in its field, and given a listener
 * that forwards to onViewClicked; the remaining three views are only stored. Lookups use required
 * finds, so a missing id or wrong type fails at binding with the quoted field name in the message.
 */
package com.torranor.material.module.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Every view is looked up in source, so the layout must already hold them; binding stops at the
   * first id it cannot find.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    // DebouncingOnClickListener filters repeated clicks before onViewClicked applies its own
    // ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quick, "field 'llQuick' and method 'onViewClicked'");
    target.llQuick = Utils.castView(view, R.id.ll_quick, "field 'llQuick'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onViewClicked'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no click handler, and viewMain is kept as a plain View.
    target.viewMain = Utils.findRequiredView(source, R.id.view_main, "field 'viewMain'");
    target.tvCarFloat = Utils.findRequiredViewAsType(source, R.id.tv_car_float, "field 'tvCarFloat'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
