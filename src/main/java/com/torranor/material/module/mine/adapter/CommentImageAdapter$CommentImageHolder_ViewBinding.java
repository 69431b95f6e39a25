/*
 * Binds the container, image, label and close icon of one comment image cell to a
 * CommentImageAdapter.CommentImageHolder. Every id is required, so a layout that lacks one, or
 * types it differently, makes construction throw.
 */
package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class CommentImageAdapter$CommentImageHolder_ViewBinding implements Unbinder {
  public CommentImageAdapter$CommentImageHolder_ViewBinding(
      CommentImageAdapter.CommentImageHolder target, View source) {
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  /**
   * No references are kept, so there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}
