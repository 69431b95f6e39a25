package com.torranor.material.module.car.activity;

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

/**
 * Binds the confirm-order views to the activity's fields and sends every clickable view to the one
 * onClick handler. Each lookup is a "required" one, so a layout that lacks an id or gives it
 * another view type throws during binding, not at first use.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297103, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, 2131297263, "field 'tvProjectName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131297111, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, 2131297114, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, 2131297108, "field 'tvAddress'", TextView.class);
    target.tvDefaultAddress = Utils.findRequiredViewAsType(source, 2131297107, "field 'tvDefaultAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131296887, "field 'recyclerView'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, 2131297228, "field 'tvCoupon'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, 2131297239, "field 'tvFreight'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, 2131296484, "field 'etMessage'", EditText.class);
    target.tvFirstBackIntegral = Utils.findRequiredViewAsType(source, 2131297152, "field 'tvFirstBackIntegral'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, 2131297084, "field 'tvAllMoney'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, 2131296716, "field 'llAddress'", LinearLayout.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, 2131297116, "field 'tvSelectAddress'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, 2131296777, "field 'llPayWay'", LinearLayout.class);
    // One local is reused for each view that needs both a field and a click listener; each one is
    // looked up, cast and given its listener before the next lookup.
    View view;
    view = Utils.findRequiredView(source, 2131296937, "field 'rlOrderOnline' and method 'onClick'");
    target.rlOrderOnline = Utils.castView(view, 2131296937, "field 'rlOrderOnline'", RelativeLayout.class);
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so two fast taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clicks share this handler, so onClick must tell the views apart by p0's id.
        target.onClick(p0);
      }
    });
    target.ivOrderOnline = Utils.findRequiredViewAsType(source, 2131296634, "field 'ivOrderOnline'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296934, "field 'rlOrderDelay' and method 'onClick'");
    target.rlOrderDelay = Utils.castView(view, 2131296934, "field 'rlOrderDelay'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrderDelay = Utils.findRequiredViewAsType(source, 2131296629, "field 'ivOrderDelay'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296938, "field 'rlOrderSelf' and method 'onClick'");
    target.rlOrderSelf = Utils.castView(view, 2131296938, "field 'rlOrderSelf'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrderSelf = Utils.findRequiredViewAsType(source, 2131296635, "field 'ivOrderSelf'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296936, "field 'rlOrderLogistics' and method 'onClick'");
    target.rlOrderLogistics = Utils.castView(view, 2131296936, "field 'rlOrderLogistics'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrderLogistics = Utils.findRequiredViewAsType(source, 2131296633, "field 'ivOrderLogistics'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296935, "field 'rlOrderExpress' and method 'onClick'");
    target.rlOrderExpress = Utils.castView(view, 2131296935, "field 'rlOrderExpress'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrderExpress = Utils.findRequiredViewAsType(source, 2131296631, "field 'ivOrderExpress'", ImageView.class);
    view = Utils.findRequiredView(source, 2131297227, "field 'tvOrderConfirm' and method 'onClick'");
    target.tvOrderConfirm = Utils.castView(view, 2131297227, "field 'tvOrderConfirm'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIntegral = Utils.findRequiredViewAsType(source, 2131296654, "field 'ivIntegral'", ImageView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, 2131296653, "field 'ivCoupon'", ImageView.class);
    target.tcDescCoupon = Utils.findRequiredViewAsType(source, 2131297139, "field 'tcDescCoupon'", TextView.class);
    target.tcDescCoupon1 = Utils.findRequiredViewAsType(source, 2131297140, "field 'tcDescCoupon1'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, 2131297266, "field 'tvRebate'", TextView.class);
    target.tvIntegralCanUse = Utils.findRequiredViewAsType(source, 2131297189, "field 'tvIntegralCanUse'", TextView.class);
    // These views have no field and are bound for clicks only. Their ids appear only in onClick,
    // so renaming one in the layout breaks the binding here.
    view = Utils.findRequiredView(source, 2131296712, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296719, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296772, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296786, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296717, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296718, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296797, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields above; their clicks also go to onClick.
    view = Utils.findRequiredView(source, 2131296716, "field 'llAddress' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297116, "field 'tvSelectAddress' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297228, "field 'tvCoupon' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296653, "field 'ivCoupon' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296654, "field 'ivIntegral' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297084, "field 'tvAllMoney' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is released. The target keeps its view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
