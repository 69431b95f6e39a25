package com.torranor.material.module.login.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.components.view.ClearEditText;

/**
 * Binds RegisterActivity's views and clicks. Each lookup is required, so a missing id or a wrong
 * type throws while binding.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    target.etPhone = Utils.findRequiredViewAsType(source, 2131296501, "field 'etPhone'", ClearEditText.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, 2131296500, "field 'etMsgCode'", ClearEditText.class);
    View view;
    // tvGetCode, ivSelect and the two id-only views all call onClick, so these ids must match the
    // cases there.
    view = Utils.findRequiredView(source, 2131297284, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, 2131297284, "field 'tvGetCode'", TextView.class);
    // Debounced, so a repeat tap arriving before the first one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, 2131296499, "field 'etInviteCode'", ClearEditText.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, 2131297285, "field 'tvInviteCode'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, 2131297282, "field 'tvAgreement'", MultiActionTextView.class);
    view = Utils.findRequiredView(source, 2131296643, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, 2131296643, "field 'ivSelect'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296642, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297283, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is released. Fields and listeners stay set.
   */
  @Override
  public void unbind() {
  }
}
