package com.torranor.material.module.car.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.components.view.CountDownTimerView;

/**
 * Binds the pay page views. Any missing or retyped id throws while binding. tvPay, llALi, llWeChat
 * and the unnamed view all route to onClick, which switches on the view id.
 */
public class PaySelectActivity_ViewBinding implements Unbinder {
  public PaySelectActivity_ViewBinding(final PaySelectActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297103, "field 'tvTitle'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, 2131296445, "field 'timerView'", CountDownTimerView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, 2131296720, "field 'llTimer'", LinearLayout.class);
    target.llPayMoney = Utils.findRequiredViewAsType(source, 2131296776, "field 'llPayMoney'", LinearLayout.class);
    target.tvCashPayDesc = Utils.findRequiredViewAsType(source, 2131296363, "field 'tvCashPayDesc'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, 2131297254, "field 'tvPayMoney'", TextView.class);
    View view;
    // tvPay is both a field and a click target. onClick reads tvPayMoney when it is tapped.
    view = Utils.findRequiredView(source, 2131297253, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, 2131297253, "field 'tvPay'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296795, "field 'llALi' and method 'onClick'");
    target.llALi = Utils.castView(view, 2131296795, "field 'llALi'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivALi = Utils.findRequiredViewAsType(source, 2131296652, "field 'ivALi'", ImageView.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, 2131296655, "field 'ivWeChat'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296799, "field 'llWeChat' and method 'onClick'");
    target.llWeChat = Utils.castView(view, 2131296799, "field 'llWeChat'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPayWay = Utils.findRequiredViewAsType(source, 2131296777, "field 'llPayWay'", LinearLayout.class);
    target.tvDeductionAccountBalanceDesc = Utils.findRequiredViewAsType(source, 2131297130, "field 'tvDeductionAccountBalanceDesc'", TextView.class);
    target.tvDeductionAccountBalance = Utils.findRequiredViewAsType(source, 2131297129, "field 'tvDeductionAccountBalance'", TextView.class);
    target.llDeductionAccountBalance = Utils.findRequiredViewAsType(source, 2131296723, "field 'llDeductionAccountBalance'", LinearLayout.class);
    // This view has no field. Its id must equal the raw id in PaySelectActivity.onClick, or the
    // close click falls through the switch.
    view = Utils.findRequiredView(source, 2131296712, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases nothing, and the activity keeps its view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
