/*
 * Binds the four views of one bank-card row to the ViewHolder's fields and clears them again. The
 * constructor looks each view up by id in the row's root and casts it to the field's type.
 * ButterKnife's Utils throws, quoting the field description, when a view is missing or has the
 * wrong type. unbind may run once after construction; a second call throws.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class BorrowBankCardAdapter$ViewHolder_ViewBinding implements Unbinder {

  private BorrowBankCardAdapter.ViewHolder target;

  public BorrowBankCardAdapter$ViewHolder_ViewBinding(BorrowBankCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageBank = Utils.findRequiredViewAsType(source, R.id.image_bank, "field 'mImageBank'", ImageView.class);
    target.mLayoutBank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'mLayoutBank'", LinearLayout.class);
    target.mImageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'mImageSelect'", ImageView.class);
    target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'mTextBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    BorrowBankCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBank = null;
    target.mLayoutBank = null;
    target.mImageSelect = null;
    target.mTextBankName = null;
  }
}
