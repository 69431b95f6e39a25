/*
 * Wires LoginActivity's fields and clicks to views in the inflated layout, all inside the
 * constructor. Each lookup goes through ButterKnife's Utils, which throw an IllegalStateException
 * naming the field or method when an id is missing or the view has another type. A layout change
 * that drops one of these ids therefore fails at bind time. Eight views send clicks to
 * onViewClicked and the rest are only stored; unbind is empty, so nothing is cleared afterwards.
 */
package com.torranor.material.module.login.activity;

import com.torranor.material.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.components.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The quoted text is used only in the exception message if R.id.etPhone is absent or is not a
    // ClearEditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.etMsgCode, "field 'etMsgCode'", ClearEditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", ClearEditText.class);
    View view;
    // tvGetCode, tvSwitch, llEye, tvForgetPassword and the four id-only views below all call the single
    // onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    // One lookup serves both the tvGetCode field and its click listener, so the stored field and
    // the clickable view are the same object.
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until a
    // re-enable, posted after the current click, has run, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are stored for display changes only and get no listener.
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    target.tvTipFirst = Utils.findRequiredViewAsType(source, R.id.tvTipFirst, "field 'tvTipFirst'", TextView.class);
    target.tvTipSecond = Utils.findRequiredViewAsType(source, R.id.tvTipSecond, "field 'tvTipSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEye, "field 'llEye' and method 'onViewClicked'");
    target.llEye = Utils.castView(view, R.id.llEye, "field 'llEye'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.ivEye, "field 'ivEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLogin, llSwitch, tvRegister and ivBack have no field on the activity; they are looked up
    // here only to forward clicks.
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwitch, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nothing is released: the activity fields stay set and the click listeners stay attached after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
