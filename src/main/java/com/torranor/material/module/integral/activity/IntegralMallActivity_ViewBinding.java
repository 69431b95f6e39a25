/*
 * Binds IntegralMallActivity's views for Butter Knife. The constructor looks up each id in the
 * given root view, casts it and stores it in the matching activity field. The back row, the detail
 * text and the two order buttons also get a DebouncingOnClickListener that forwards to
 * target.onClick. The description strings only name the field or method in the error raised when
 * an id is missing or has the wrong type.
 */
package com.torranor.material.module.integral.activity;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralMallActivity_ViewBinding implements Unbinder {

    /**
     * Every lookup is required, so a layout that lacks any of these ids stops binding at that
     * point with an exception, leaving later fields unset.
     */
    public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, final View view) {

        target.llIntegralTitle = Utils.findRequiredViewAsType(view, R.id.ll_integral_title, "field 'llIntegralTitle'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A view that needs both a field and a listener is found once as a plain View and then
        // cast for the field, so the listener goes on that same instance.
        View integralDetail = Utils.findRequiredView(view, R.id.tv_integral_detail, "field 'tvIntegralDetail' and method 'onClick'");
        target.tvIntegralDetail = Utils.castView(integralDetail, R.id.tv_integral_detail, "field 'tvIntegralDetail'", TextView.class);
        // Butter Knife's debouncing listener ignores a click that comes right after another one,
        // before onClick runs its own ClickFilter check.
        integralDetail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.bannerNormal = Utils.findRequiredViewAsType(view, R.id.banner_normal, "field 'bannerNormal'", CommonBanner.class);
        // The personal info and member task views get fields only; no listener is attached to them
        // here.
        target.tvTaskPersonalInfoNum = Utils.findRequiredViewAsType(view, R.id.tv_task_personal_info_num, "field 'tvTaskPersonalInfoNum'", TextView.class);
        target.tvTaskPersonalInfoButton = Utils.findRequiredViewAsType(view, R.id.tv_task_personal_info_button, "field 'tvTaskPersonalInfoButton'", TextView.class);
        target.tvTaskMemberUpNum = Utils.findRequiredViewAsType(view, R.id.tv_task_member_up_num, "field 'tvTaskMemberUpNum'", TextView.class);
        target.tvTaskMemberUpButton = Utils.findRequiredViewAsType(view, R.id.tv_task_member_up_button, "field 'tvTaskMemberUpButton'", TextView.class);
        target.tvTaskPlaceOrderNum = Utils.findRequiredViewAsType(view, R.id.tv_task_place_order_num, "field 'tvTaskPlaceOrderNum'", TextView.class);
        View placeOrderButton = Utils.findRequiredView(view, R.id.tv_task_place_order_button, "field 'tvTaskPlaceOrderButton' and method 'onClick'");
        target.tvTaskPlaceOrderButton = Utils.castView(placeOrderButton, R.id.tv_task_place_order_button, "field 'tvTaskPlaceOrderButton'", TextView.class);
        placeOrderButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.tvTaskThreeOrderNum = Utils.findRequiredViewAsType(view, R.id.tv_task_three_order_num, "field 'tvTaskThreeOrderNum'", TextView.class);
        View threeOrderButton = Utils.findRequiredView(view, R.id.tv_task_three_order_button, "field 'tvTaskThreeOrderButton' and method 'onClick'");
        target.tvTaskThreeOrderButton = Utils.castView(threeOrderButton, R.id.tv_task_three_order_button, "field 'tvTaskThreeOrderButton'", TextView.class);
        threeOrderButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rlGoods = Utils.findRequiredViewAsType(view, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);


        // ll_back has no field; it is looked up only to attach the listener that lets onClick
        // finish the activity.
        Utils.findRequiredView(view, R.id.ll_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Empty: the fields are not cleared and the listeners stay on the views.
     */
    @Override
    public void unbind() {

    }
}
