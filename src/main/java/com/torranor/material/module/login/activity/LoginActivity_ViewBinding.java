package com.torranor.material.module.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.components.view.ClearEditText;

/**
 * Binds LoginActivity's views and clicks from the source view. Every lookup is required, so a
 * missing id or a view of the wrong type throws here during binding.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    target.etPhone = Utils.findRequiredViewAsType(source, 2131296491, "field 'etPhone'", ClearEditText.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, 2131296489, "field 'etMsgCode'", ClearEditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, 2131296756, "field 'llPhone'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, 2131296755, "field 'llAccount'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, 2131296488, "field 'etAccount'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, 2131296490, "field 'etPassword'", ClearEditText.class);
    // One local is reused for each view that both fills a field and gets a click listener.
    View view;
    // tvGetCode, tvSwitch, llEye, tvForgetPassword and the four id-only views below all call the single
    // onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, 2131297204, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, 2131297204, "field 'tvGetCode'", TextView.class);
    // Debounced listener, so a repeat tap arriving before the first one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297206, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, 2131297206, "field 'tvSwitch'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSwitch = Utils.findRequiredViewAsType(source, 2131296623, "field 'ivSwitch'", ImageView.class);
    target.tvTipFirst = Utils.findRequiredViewAsType(source, 2131297203, "field 'tvTipFirst'", TextView.class);
    target.tvTipSecond = Utils.findRequiredViewAsType(source, 2131297205, "field 'tvTipSecond'", TextView.class);
    view = Utils.findRequiredView(source, 2131296730, "field 'llEye' and method 'onViewClicked'");
    target.llEye = Utils.castView(view, 2131296730, "field 'llEye'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEye = Utils.findRequiredViewAsType(source, 2131296609, "field 'ivEye'", ImageView.class);
    view = Utils.findRequiredView(source, 2131297154, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, 2131297154, "field 'tvForgetPassword'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is kept for this view. It is looked up only to attach the click handler, and it
    // still throws if absent.
    view = Utils.findRequiredView(source, 2131297202, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296757, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297281, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296704, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nothing is released here. Fields and listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
