/*
 * Binds the avatar (a CircleImageView), user name and phone text views of an invite row to an
 * InviteListAdapter.DescHolder. Each view is required, so a layout without one of these ids throws
 * when the holder is built.
 */
package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.CircleImageView;

public class InviteListAdapter$DescHolder_ViewBinding implements Unbinder {
  public InviteListAdapter$DescHolder_ViewBinding(InviteListAdapter.DescHolder target,
      View source) {
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
  }

  /**
   * No references are kept, so nothing needs releasing.
   */
  @Override
  public void unbind() {
  }
}
