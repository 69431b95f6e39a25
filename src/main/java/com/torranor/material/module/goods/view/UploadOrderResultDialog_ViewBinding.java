/*
 * Fills UploadOrderResultDialog's icon and label fields and routes clicks on the result-confirm
 * view to its onClick. All of this runs in the constructor, which ButterKnife.bind triggers.
 */
package com.torranor.material.module.goods.view;

import com.torranor.material.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadOrderResultDialog_ViewBinding implements Unbinder {
  public UploadOrderResultDialog_ViewBinding(final UploadOrderResultDialog target, View source) {
    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the requested
    // class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_result_confirm, "method 'onClick'");
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This binding keeps no references to release.
  }
}
