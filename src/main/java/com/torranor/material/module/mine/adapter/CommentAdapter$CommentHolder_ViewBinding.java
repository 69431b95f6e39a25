/*
 * Binds the five views of one product row in the comment picker to a CommentAdapter.CommentHolder
 * by id. Four are cast to their widget types, and viewPopup is kept as a plain View. Each lookup
 * is required, so a missing id or a wrong type makes construction throw.
 */
package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class CommentAdapter$CommentHolder_ViewBinding implements Unbinder {
  public CommentAdapter$CommentHolder_ViewBinding(CommentAdapter.CommentHolder target,
      View source) {
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.viewPopup = Utils.findRequiredView(source, R.id.view_popup, "field 'viewPopup'");
  }

  /**
   * No references are held, so unbind has nothing to clear.
   */
  @Override
  public void unbind() {
  }
}
