/*
 * Binds RegisterPreActivity's fields and click handlers to the inflated layout inside the
 * constructor. ButterKnife's Utils throw an IllegalStateException naming the field or method when
 * an id is missing or the view has another type. All eight clickable ids and the role panel must
 * therefore exist in the layout. Every listener calls the single onClick, and unbind releases
 * nothing.
 */
package com.torranor.material.module.login.activity;

import com.torranor.material.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.components.view.ClearEditText;

public class RegisterPreActivity_ViewBinding implements Unbinder {
  public RegisterPreActivity_ViewBinding(final RegisterPreActivity target, View source) {
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etPhone'", ClearEditText.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etMsgCode'", ClearEditText.class);
    View view;
    // One lookup yields both the tvGetCode field and the view that gets the get-code listener.
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvGetCode'", TextView.class);
    // Debouncing lets only the first of a rapid pair of taps through to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSelectRole is stored only so that hideRoleSelector can hide it; it has no listener of its
    // own.
    target.llSelectRole = Utils.findRequiredViewAsType(source, R.id.llSelectRole, "field 'llSelectRole'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_register_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five role rows have no fields and are bound for clicks only; onClick tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.ll_role_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role_4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role_5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Empty: the fields stay set and the listeners stay attached after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
