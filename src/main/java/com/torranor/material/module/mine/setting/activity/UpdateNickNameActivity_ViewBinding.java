/*
 * Binds the title, name input and hint label of UpdateNickNameActivity to its layout. It also
 * wires the back arrow and tv_complete to onClick, which tells them apart by view id.
 */
package com.torranor.material.module.mine.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.ClearEditText;

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
    View view;
    // Required lookups throw when an id is absent or its view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.tvHintName = Utils.findRequiredViewAsType(source, R.id.tv_hint_name, "field 'tvHintName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_arrow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_complete has no field, and its clicks reach onClick through ButterKnife's debouncing
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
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
