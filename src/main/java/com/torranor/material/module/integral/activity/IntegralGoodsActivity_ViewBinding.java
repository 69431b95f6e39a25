/*
 * Butter Knife binding that assigns the activity's nineteen bound views and attaches the back
 * handler. Fourteen of them are cast to their declared type by findRequiredViewAsType, which fails
 * at bind time when an id is missing or the view has another type. The other five are looked up
 * with findRequiredView and kept as plain Views, since their fields are declared as View.
 */
package com.torranor.material.module.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.CommonBanner;

public class IntegralGoodsActivity_ViewBinding implements Unbinder {
  public IntegralGoodsActivity_ViewBinding(IntegralGoodsActivity target, View source) {
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvImageNumber = Utils.findRequiredViewAsType(source, R.id.tv_image_number, "field 'tvImageNumber'", TextView.class);
    target.tvImageIndex = Utils.findRequiredViewAsType(source, R.id.tv_image_index, "field 'tvImageIndex'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
    // Fields declared as View use findRequiredView, which only checks that the id exists.
    target.viewSpecs = Utils.findRequiredView(source, R.id.view_specs, "field 'viewSpecs'");
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.viewEvaluate = Utils.findRequiredView(source, R.id.view_evaluate, "field 'viewEvaluate'");
    target.viewDescribeTop = Utils.findRequiredView(source, R.id.view_describe_top, "field 'viewDescribeTop'");
    target.viewSpecsTop = Utils.findRequiredView(source, R.id.view_specs_top, "field 'viewSpecsTop'");
    target.viewEvaluateTop = Utils.findRequiredView(source, R.id.view_evaluate_top, "field 'viewEvaluateTop'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CommonBanner.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    View view;
    // ll_goods_back has no field; it is looked up only to attach the click listener, and binding
    // fails if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.ll_goods_back, "method 'onClick'");
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, then routes to onClick, which checks the id again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
