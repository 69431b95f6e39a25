/*
 * Looks up the four required views of CalculatorDialog in the given source view and stores them on
 * the dialog. tv_calculate and iv_cancel also get debouncing click listeners that forward to the
 * dialog's onClick, while tvCalculateResult and etInputNumber are only stored. unbind clears
 * nothing.
 */
package com.torranor.material.module.mine.view;

import com.torranor.material.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalculatorDialog_ViewBinding implements Unbinder {
  public CalculatorDialog_ViewBinding(CalculatorDialog target, View source) {
    View view;
    // If the id is missing from the layout, findRequiredView throws an exception naming the field
    // and method it was meant for.
    view = Utils.findRequiredView(source, R.id.tv_calculate, "field 'tvCalculate' and method 'onClick'");
    target.tvCalculate = Utils.castView(view, R.id.tv_calculate, "field 'tvCalculate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tvCalculateResult = Utils.findRequiredViewAsType(source, R.id.tvCalculateResult, "field 'tvCalculateResult'", TextView.class);

    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.etInputNumber = Utils.findRequiredViewAsType(source, R.id.etInputNumber, "field 'etInputNumber'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
