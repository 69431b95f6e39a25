/*
 * Wires the confirm-order layout to a ConfirmOrderActivity. The constructor looks up each required
 * view under source and stores it in the matching field. Clickable views get a debounced listener
 * that forwards the clicked view to target.onClick, so every click lands in one method that must
 * tell views apart by id. Lookups run in sequence, and the first id that is missing or has the
 * wrong view type throws. The layout must therefore hold every id used here, including those that
 * have no field.
 */
package com.torranor.material.module.car.activity;

import com.torranor.material.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * target is final so the anonymous listeners can capture it, and each listener keeps a reference
   * to the activity for as long as its view holds the listener.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    // The quoted text only names the field in the error raised when the view is missing or is not
    // a TextView; it plays no part in the lookup itself.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'tvDefaultAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvFirstBackIntegral = Utils.findRequiredViewAsType(source, R.id.tv_first_back_integral, "field 'tvFirstBackIntegral'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    // view is reused for each clickable lookup. Each listener captures target, not view, so
    // reassigning view does not change the listeners set before.
    View view;
    // Clickable views that have a field are found once with findRequiredView, cast into the field
    // with castView, and that same View gets the listener, so the field and the click source are
    // one object.
    view = Utils.findRequiredView(source, R.id.rl_order_online, "field 'rlOrderOnline' and method 'onClick'");
    target.rlOrderOnline = Utils.castView(view, R.id.rl_order_online, "field 'rlOrderOnline'", RelativeLayout.class);
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. p0 is the
    // clicked view, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrderOnline = Utils.findRequiredViewAsType(source, R.id.iv_order_online, "field 'ivOrderOnline'", ImageView.class);
    // The five rl_order_* rows follow the same pattern, each paired with an iv_order_* image bound
    // right after it; all five feed the one onClick.
    view = Utils.findRequiredView(source, R.id.rl_order_delay, "field 'rlOrderDelay' and method 'onClick'");
    target.rlOrderDelay = Utils.castView(view, R.id.rl_order_delay, "field 'rlOrderDelay'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrderDelay = Utils.findRequiredViewAsType(source, R.id.iv_order_delay, "field 'ivOrderDelay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_self, "field 'rlOrderSelf' and method 'onClick'");
    target.rlOrderSelf = Utils.castView(view, R.id.rl_order_self, "field 'rlOrderSelf'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrderSelf = Utils.findRequiredViewAsType(source, R.id.iv_order_self, "field 'ivOrderSelf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_logistics, "field 'rlOrderLogistics' and method 'onClick'");
    target.rlOrderLogistics = Utils.castView(view, R.id.rl_order_logistics, "field 'rlOrderLogistics'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrderLogistics = Utils.findRequiredViewAsType(source, R.id.iv_order_logistics, "field 'ivOrderLogistics'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_express, "field 'rlOrderExpress' and method 'onClick'");
    target.rlOrderExpress = Utils.castView(view, R.id.rl_order_express, "field 'rlOrderExpress'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrderExpress = Utils.findRequiredViewAsType(source, R.id.iv_order_express, "field 'ivOrderExpress'", ImageView.class);
    // The confirm button is bound like the rows, so its click also reaches onClick, distinguished
    // only by tv_order_confirm.
    view = Utils.findRequiredView(source, R.id.tv_order_confirm, "field 'tvOrderConfirm' and method 'onClick'");
    target.tvOrderConfirm = Utils.castView(view, R.id.tv_order_confirm, "field 'tvOrderConfirm'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    // The field names tcDescCoupon and tcDescCoupon1 map to the ids tc_desc and tc_desc1, so a
    // search of the layout by field name will not find these views.
    target.tcDescCoupon = Utils.findRequiredViewAsType(source, R.id.tc_desc, "field 'tcDescCoupon'", TextView.class);
    target.tcDescCoupon1 = Utils.findRequiredViewAsType(source, R.id.tc_desc1, "field 'tcDescCoupon1'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.tvIntegralCanUse = Utils.findRequiredViewAsType(source, R.id.tv_integral_can_use, "field 'tvIntegralCanUse'", TextView.class);
    // iv_back has no field; the listener is the only link this class keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six ll_confirm_click_* views are bound in the order 3, 4, 5, 1, 2, 6. Each lookup is
    // independent, so the order only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.ll_confirm_click_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_click_4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_click_5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_click_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_click_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_click_6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields above; their clicks also go to onClick.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    // findRequiredView by the same id returns the view already stored in llAddress, so the
    // listener is set on that field's object and not on a second view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_coupon and iv_coupon both forward here, so onClick receives separate ids for the text and
    // the icon and must handle both.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_integral was stored in ivIntegral earlier; it gets its listener only at this point.
    view = Utils.findRequiredView(source, R.id.iv_integral, "field 'ivIntegral' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_all_money is both a displayed field and a click source, so text set on tvAllMoney does
    // not stop its clicks from reaching onClick.
    view = Utils.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
