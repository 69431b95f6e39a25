/*
 * Binds EvaluateFragment's refresh layout, list and empty view from the inflated source view. Each
 * lookup throws if the id is missing or the view has a different type.
 */
package com.torranor.material.module.goods.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateFragment_ViewBinding implements Unbinder {

  public EvaluateFragment_ViewBinding(final EvaluateFragment target, View source) {
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  /**
   * Clears nothing, so the three fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
