/*
 * Wires UpdateDialog's fields and clicks to views inside the given source view. It looks up
 * mRecycleContent, image_close, tv_cancel, viewUpdate and tv_update, and stores the first four on
 * the dialog. image_close, tv_cancel and tv_update each get a debouncing listener that forwards
 * the click to the dialog's onClick. unbind clears nothing.
 */
package com.torranor.material.module.mine.setting.dialog;

import com.torranor.material.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateDialog_ViewBinding implements Unbinder {
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    target.mRecycleContent = Utils.findRequiredViewAsType(source, R.id.mRecycleContent, "field 'mRecycleContent'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "field 'mImageClose' and method 'onClick'");
    target.mImageClose = Utils.castView(view, R.id.image_close, "field 'mImageClose'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.viewUpdate = Utils.findRequiredView(source, R.id.viewUpdate, "field 'viewUpdate'");

    // tv_update is looked up only to attach its listener; the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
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
