/*
 * Binds RichTextFragment's tvContent from the R.id.tv_content view. A missing or non-TextView view
 * throws, and unbind leaves the field set.
 */
package com.torranor.material.module.goods.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class RichTextFragment_ViewBinding implements Unbinder {
  public RichTextFragment_ViewBinding(RichTextFragment target, View source) {
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
