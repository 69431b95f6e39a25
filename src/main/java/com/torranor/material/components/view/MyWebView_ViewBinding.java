/*
 * Connects MyWebView's fields and clicks to its inflated layout. Each view is looked up by id, and
 * a missing view or a wrong type throws, so the layout must contain all of them. ivShare,
 * left_image1 and shareLayout all send clicks to onViewClicked through ButterKnife's debouncing
 * listener, which lets the target's switch tell them apart by id. This binding must run before
 * configViews touches the fields.
 */
package com.torranor.material.components.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class MyWebView_ViewBinding implements Unbinder {

  public MyWebView_ViewBinding(MyWebView target, View source) {
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    View view;
    // A single lookup both fills the field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.pg1, "field 'pg1'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.left_image1, "field 'left_image1' and method 'onViewClicked'");
    target.left_image1 = Utils.castView(view, R.id.left_image1, "field 'left_image1'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // shareLayout has no field. Only its click is routed.
    view = Utils.findRequiredView(source, R.id.shareLayout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nothing is cleared here, so the fields and listeners stay set for the activity's lifetime.
   */
  @Override
  public void unbind() {
  }
}
