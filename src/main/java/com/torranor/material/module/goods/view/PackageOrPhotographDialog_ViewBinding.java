/*
 * Wires both option rows of a PackageOrPhotographDialog to its single onClick method, which must
 * tell them apart by the clicked view's id. All lookups run once in the constructor, and nothing
 * is kept afterwards.
 */
package com.torranor.material.module.goods.view;

import com.torranor.material.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PackageOrPhotographDialog_ViewBinding implements Unbinder {
  public PackageOrPhotographDialog_ViewBinding(final PackageOrPhotographDialog target, View source) {
    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain both
    // rows.
    view = Utils.findRequiredView(source, R.id.ll_photograph, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_package, "method 'onClick'");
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
