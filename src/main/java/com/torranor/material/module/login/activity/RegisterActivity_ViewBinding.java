/*
 * Binds RegisterActivity's views and clicks in the constructor using ButterKnife's Utils. These
 * throw an IllegalStateException naming the field or method if an id is missing from the inflated
 * layout or has the wrong view type. Four views forward clicks to onClick, which switches on the
 * view id; the other fields are only stored, and unbind clears nothing.
 */
package com.torranor.material.module.login.activity;

import com.torranor.material.R;

import am.widget.multiactiontextview.MultiActionTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.components.view.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etPhone'", ClearEditText.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etMsgCode'", ClearEditText.class);
    View view;
    // The get-code view is both stored as tvGetCode, which is later handed to the resend countdown
    // timer, and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvGetCode'", TextView.class);
    // Debouncing drops a second tap made before the first click has finished, so one quick double
    // tap sends a single code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", ClearEditText.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", MultiActionTextView.class);
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and commit have no field on the activity and are bound for clicks only.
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
  }

  @Override
  public void unbind() {
  }
}
