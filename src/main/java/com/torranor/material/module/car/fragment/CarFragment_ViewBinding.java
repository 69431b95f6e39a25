/*
 * Binds CarFragment's views for ButterKnife. The constructor looks up each bound id in the source
 * view, casts it and assigns it to the fragment field. It also routes clicks on tvConfirm,
 * tvManage and llAllCheck to onClick through debouncing listeners. unbind reverses this by nulling
 * the fields and removing the listeners, and it may run only once.
 */
package com.torranor.material.module.car.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private CarFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewTvConfirm;

  private View viewTvManage;

  private View viewLlAllCheck;

  public CarFragment_ViewBinding(CarFragment target, View source) {
    this.target = target;

    // The description string goes into the error raised when the id is missing or the view has
    // another type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refresh'", SmartRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'recyclerView'", RecyclerView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllMoney'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, then cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed on the main thread, then calls onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.ivAllSelect, "field 'ivAllSelect'", ImageView.class);
    target.llAllMoney = Utils.findRequiredViewAsType(source, R.id.llAllMoney, "field 'llAllMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvManage, "field 'tvManage' and method 'onClick'");
    target.tvManage = Utils.castView(view, R.id.tvManage, "field 'tvManage'", TextView.class);
    viewTvManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCarBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llCarBottom'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    // viewEmpty is a plain View, so no cast is needed.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    // llAllCheck has no field in the fragment; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.llAllCheck, "method 'onClick'");
    viewLlAllCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarFragment target = this.target;
    // A second unbind throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvAllMoney = null;
    target.tvConfirm = null;
    target.ivAllSelect = null;
    target.llAllMoney = null;
    target.tvManage = null;
    target.llCarBottom = null;
    target.llEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.viewEmpty = null;

    // The listeners refer to the fragment, so they are detached along with the nulled references.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvManage.setOnClickListener(null);
    viewTvManage = null;
    viewLlAllCheck.setOnClickListener(null);
    viewLlAllCheck = null;
  }
}
