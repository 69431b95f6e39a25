/*
 * Connects GoodsDetailActivity to its inflated layout. The constructor looks up each view id under
 * source and stores the view in the matching target field. It gives nine views a click listener
 * that forwards to the activity's single onClick. The lookups run one after another, so a failure
 * partway leaves the earlier fields set and the later ones null. The activity's fields and onClick
 * must be visible from this package.
 */
package com.torranor.material.module.goods.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.CommonBanner;
import com.torranor.material.module.goods.view.CustomViewPager;
import com.torranor.material.module.goods.view.LabelsView;

/**
 * Binds GoodsDetailActivity's views to its fields and sends every clickable view to its single
 * onClick. Every lookup is required: a missing id or a view of the wrong type throws here.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Every id is searched for under source, so source must already contain the inflated layout;
     * the first id it lacks stops the constructor with an exception whose message uses the
     * description string.
     */
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        // Reused for each view that gets a click listener, because the listener is set on the
        // found view rather than through a field.
        View view;
        // Finds the id and casts it to the given class, so a view of the wrong type fails here
        // rather than later when the field is used.
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
        target.flType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flType'", LabelsView.class);
        target.flTypeSecond = Utils.findRequiredViewAsType(source, R.id.fl_type_second, "field 'flTypeSecond'", LabelsView.class);
        target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
        target.llOldPrice = Utils.findRequiredViewAsType(source, R.id.ll_old_price, "field 'llOldPrice'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvImageIndex = Utils.findRequiredViewAsType(source, R.id.tv_image_index, "field 'tvImageIndex'", TextView.class);
        target.tvImageNumber = Utils.findRequiredViewAsType(source, R.id.tv_image_number, "field 'tvImageNumber'", TextView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
        target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        // tv_add_address is both a field and a click target, so it is found once as a plain View
        // and then cast, and the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onClick'");
        target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
        // DebouncingOnClickListener shares one enabled flag across all its instances and turns it
        // back on with a post to the main thread, so two taps in the same frame, even on different
        // views, reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener passes on the clicked view itself, so onClick can tell the
                // buttons apart only by the view's id.
                target.onClick(clickedView);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
        // These section views are stored as plain View, so no cast is made and any view type at
        // these ids is accepted.
        target.viewDescribeTop = Utils.findRequiredView(source, R.id.view_describe_top, "field 'viewDescribeTop'");
        target.viewDescribe = Utils.findRequiredView(source, R.id.view_describe, "field 'viewDescribe'");
        target.viewSpecsTop = Utils.findRequiredView(source, R.id.view_specs_top, "field 'viewSpecsTop'");
        target.viewEvaluate = Utils.findRequiredView(source, R.id.view_evaluate, "field 'viewEvaluate'");
        target.viewSpecs = Utils.findRequiredView(source, R.id.view_specs, "field 'viewSpecs'");
        target.viewEvaluateTop = Utils.findRequiredView(source, R.id.view_evaluate_top, "field 'viewEvaluateTop'");
        // etGoodsNumber is the only editable view bound here; this binding attaches no text
        // listener to it.
        target.etGoodsNumber = Utils.findRequiredViewAsType(source, R.id.et_goods_number, "field 'etGoodsNumber'", EditText.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CommonBanner.class);
        // back and every id after it are bound only for their clicks: the activity keeps no field
        // for them, so each is found and wired but not stored.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tv_add_car and tv_buy_now share onClick with the navigation views; nothing here tells
        // them apart except the id.
        view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // ll_describe, ll_specs and ll_evaluate are clickable ids separate from view_describe,
        // view_specs and view_evaluate, which are bound above only as fields.
        view = Utils.findRequiredView(source, R.id.ll_describe, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_specs, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // ll_home is the last lookup; once it succeeds, every field and listener is in place.
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Does nothing: the fields stay set and the listeners stay attached after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
