/*
 * Attaches debounced click listeners to the popup's two options, and both route to
 * SharePopup.onClick, which tells them apart by view id. No fields are bound. A missing view makes
 * the lookup throw, and unbind does nothing.
 */
package com.torranor.material.components.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class SharePopup_ViewBinding implements Unbinder {

  public SharePopup_ViewBinding(SharePopup target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.tvWeiXin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaveImageToAlbum, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * There are no fields to clear, and the listeners stay on the views.
   */
  @Override
  public void unbind() {
  }
}
