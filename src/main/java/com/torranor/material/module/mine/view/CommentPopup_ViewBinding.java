/*
 * Stores CommentPopup's llComment and recyclerView, found by id in the given source view with
 * checked casts to LinearLayout and RecyclerView. No click listeners are attached, and unbind does
 * nothing.
 */
package com.torranor.material.module.mine.view;

import com.torranor.material.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommentPopup_ViewBinding implements Unbinder {
  public CommentPopup_ViewBinding(CommentPopup target, View source) {
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
