package com.torranor.material.module.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.components.view.ClearEditText;

public class RegisterPreActivity_ViewBinding implements Unbinder {
  /**
   * Binds RegisterPreActivity's views and clicks. Required lookups throw on a missing id or a
   * wrong view type.
   */
  public RegisterPreActivity_ViewBinding(final RegisterPreActivity target, View source) {
    target.etPhone = Utils.findRequiredViewAsType(source, 2131296501, "field 'etPhone'", ClearEditText.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, 2131296500, "field 'etMsgCode'", ClearEditText.class);
    View view;
    // tvGetCode is both a field and a click target. Apart from llSelectRole, the views below are
    // click targets only.
    view = Utils.findRequiredView(source, 2131297284, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, 2131297284, "field 'tvGetCode'", TextView.class);
    // Debounced, so a repeat tap arriving before the first one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectRole = Utils.findRequiredViewAsType(source, 2131296798, "field 'llSelectRole'", LinearLayout.class);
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
    // The five role ids follow. Each needs a matching case in onClick, or its tap does nothing.
    view = Utils.findRequiredView(source, 2131296644, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296647, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296648, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296645, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296646, "method 'onClick'");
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
