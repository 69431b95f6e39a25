/*
 * Wires the package goods detail layout to PackageGoodsDetailActivity. The constructor looks up
 * each required view in source and stores it in the matching activity field, then attaches click
 * listeners to nine views that all forward to the activity's single onClick. Lookups run in order,
 * and a missing id or a view of the wrong type stops the constructor with an exception, leaving
 * the fields bound before it already set. unbind does nothing, so fields and listeners stay in
 * place.
 */
package com.torranor.material.module.goods.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.CommonBanner;
import com.torranor.material.module.goods.view.CustomViewPager;
import com.torranor.material.module.goods.view.LabelsView;

public class PackageGoodsDetailActivity_ViewBinding implements Unbinder {
    public PackageGoodsDetailActivity_ViewBinding(final PackageGoodsDetailActivity target, View source) {
        // Each description string names the field it fills, so a failed lookup reports which field
        // lost its view.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvImageNumber = Utils.findRequiredViewAsType(source, R.id.tv_image_number, "field 'tvImageNumber'", TextView.class);
        target.tvImageIndex = Utils.findRequiredViewAsType(source, R.id.tv_image_index, "field 'tvImageIndex'", TextView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        target.llOldPrice = Utils.findRequiredViewAsType(source, R.id.ll_old_price, "field 'llOldPrice'", LinearLayout.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        // fl_type must be a LabelsView and viewpager a CustomViewPager; a view of another type
        // with these ids fails the cast.
        target.flType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flType'", LabelsView.class);
        target.rlPackagePro = Utils.findRequiredViewAsType(source, R.id.rl_package_pro, "field 'rlPackagePro'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        // The describe, specs and evaluate markers and their top counterparts are bound as plain
        // View with no cast, so any view type with these ids is accepted.
        target.viewDescribe = Utils.findRequiredView(source, R.id.view_describe, "field 'viewDescribe'");
        target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
        target.viewSpecs = Utils.findRequiredView(source, R.id.view_specs, "field 'viewSpecs'");
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.viewEvaluate = Utils.findRequiredView(source, R.id.view_evaluate, "field 'viewEvaluate'");
        target.viewDescribeTop = Utils.findRequiredView(source, R.id.view_describe_top, "field 'viewDescribeTop'");
        target.viewSpecsTop = Utils.findRequiredView(source, R.id.view_specs_top, "field 'viewSpecsTop'");
        target.viewEvaluateTop = Utils.findRequiredView(source, R.id.view_evaluate_top, "field 'viewEvaluateTop'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CommonBanner.class);
        // The plus and minus buttons and the quantity field are bound only as fields; this class
        // attaches no listener to iv_add or iv_reduce.
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
        target.etGoodsNumber = Utils.findRequiredViewAsType(source, R.id.et_goods_number, "field 'etGoodsNumber'", EditText.class);
        target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
        // One local is reused for every click target below; each lookup replaces it before its
        // listener is set.
        View view;
        // iv_back is only a click target and has no field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener lets a click through only when no other bound click has just
        // fired, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this constructor passes the clicked view to the same onClick,
                // so the activity tells the targets apart by that view.
                target.onClick(clickedView);
            }
        });
        // tv_describe, tv_specs, tv_evaluate and tv_add_address were already bound as fields
        // above; they are looked up again here by the same ids and get listeners as well.
        view = Utils.findRequiredView(source, R.id.tv_describe, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_specs, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The cart, add-to-cart, buy and customer-service views have no field. They exist only as
        // click targets and still must be present in the layout.
        view = Utils.findRequiredView(source, R.id.ll_car, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add_car, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_customer_service, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Does nothing: the fields and listeners set in the constructor are left as they are.
     */
    @Override
    public void unbind() {
    }
}
