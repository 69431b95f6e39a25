/*
 * Binds the view holder's text field: the constructor looks up the required view with id mTextItem
 * in the given item view and casts it to TextView, and unbind does nothing.
 */
package com.torranor.material.module.mine.setting.adapter;

import com.torranor.material.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdateContentAdapter$UpdateContentViewHolder_ViewBinding implements Unbinder {
  public UpdateContentAdapter$UpdateContentViewHolder_ViewBinding(
      UpdateContentAdapter.UpdateContentViewHolder target, View source) {
    target.mTextItem = Utils.findRequiredViewAsType(source, R.id.mTextItem, "field 'mTextItem'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
