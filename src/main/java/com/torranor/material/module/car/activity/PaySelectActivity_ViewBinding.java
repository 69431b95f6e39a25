/*
 * Binds the pay-select layout to a PaySelectActivity. The constructor stores each view in its
 * field and attaches debounced listeners to tvPay, llALi, llWeChat and iv_back. Each listener
 * forwards the clicked view to target.onClick, where a switch on the id picks the action. A
 * missing id or a wrong view type throws during construction, so the layout needs every id looked
 * up here.
 */
package com.torranor.material.module.car.activity;

import com.torranor.material.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.components.view.CountDownTimerView;

public class PaySelectActivity_ViewBinding implements Unbinder {
  public PaySelectActivity_ViewBinding(final PaySelectActivity target, View source) {
    // The ids here are the ones looked up at runtime. A layout change must update them in this
    // class, not only in the @BindView annotations of the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", CountDownTimerView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.llPayMoney = Utils.findRequiredViewAsType(source, R.id.llPayMoney, "field 'llPayMoney'", LinearLayout.class);
    target.tvCashPayDesc = Utils.findRequiredViewAsType(source, R.id.tvCashPayDesc, "field 'tvCashPayDesc'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    View view;
    // tvPay is looked up once, cast into its field and given the listener, so the field and the
    // clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llALi and llWeChat swap the selection in onClick. ivALi and ivWeChat, bound between them,
    // are the marks that onClick shows or hides.
    view = Utils.findRequiredView(source, R.id.llALi, "field 'llALi' and method 'onClick'");
    target.llALi = Utils.castView(view, R.id.llALi, "field 'llALi'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivALi = Utils.findRequiredViewAsType(source, R.id.ivALi, "field 'ivALi'", ImageView.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.ivWeChat, "field 'ivWeChat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llWeChat, "field 'llWeChat' and method 'onClick'");
    target.llWeChat = Utils.castView(view, R.id.llWeChat, "field 'llWeChat'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dealEffectTime hides llPayWay when no cash is due, but the view must still exist for this
    // lookup to succeed.
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    target.tvDeductionAccountBalanceDesc = Utils.findRequiredViewAsType(source, R.id.tvDeductionAccountBalanceDesc, "field 'tvDeductionAccountBalanceDesc'", TextView.class);
    target.tvDeductionAccountBalance = Utils.findRequiredViewAsType(source, R.id.tvDeductionAccountBalance, "field 'tvDeductionAccountBalance'", TextView.class);
    target.llDeductionAccountBalance = Utils.findRequiredViewAsType(source, R.id.llDeductionAccountBalance, "field 'llDeductionAccountBalance'", LinearLayout.class);
    // This view has no field. Its id must equal the one in PaySelectActivity.onClick, or the
    // close click falls through the switch.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
