package com.torranor.material.module.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.torranor.material.R;
import com.torranor.material.components.view.CommonBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects IntegralMallActivity's fields and click handler to the views inflated from its layout.
 */
public class IntegralMallActivity_ViewBinding implements Unbinder {

    public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, final View view) {

        target.llIntegralTitle = c_2.b(view, R.id.ll_integral_title, "field 'llIntegralTitle'", LinearLayout.class);
        target.rlTitle = c_2.b(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = c_2.b(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A clickable view is looked up once, stored into its field as a TextView, and then given
        // a listener that forwards to onClick.
        View integralDetail = c_2.a(view, R.id.tv_integral_detail, "field 'tvIntegralDetail' and method 'onClick'");
        target.tvIntegralDetail = c_2.a(integralDetail, R.id.tv_integral_detail, "field 'tvIntegralDetail'", TextView.class);
        integralDetail.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        target.ivBack = c_2.b(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.scrollView = c_2.b(view, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.refresh = c_2.b(view, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.bannerNormal = c_2.b(view, R.id.banner_normal, "field 'bannerNormal'", CommonBanner.class);
        target.tvTaskPersonalInfoNum = c_2.b(view, R.id.tv_task_personal_info_num, "field 'tvTaskPersonalInfoNum'", TextView.class);
        target.tvTaskPersonalInfoButton = c_2.b(view, R.id.tv_task_personal_info_button, "field 'tvTaskPersonalInfoButton'", TextView.class);
        target.tvTaskMemberUpNum = c_2.b(view, R.id.tv_task_member_up_num, "field 'tvTaskMemberUpNum'", TextView.class);
        target.tvTaskMemberUpButton = c_2.b(view, R.id.tv_task_member_up_button, "field 'tvTaskMemberUpButton'", TextView.class);
        target.tvTaskPlaceOrderNum = c_2.b(view, R.id.tv_task_place_order_num, "field 'tvTaskPlaceOrderNum'", TextView.class);
        View placeOrderButton = c_2.a(view, R.id.tv_task_place_order_button, "field 'tvTaskPlaceOrderButton' and method 'onClick'");
        target.tvTaskPlaceOrderButton = c_2.a(placeOrderButton, R.id.tv_task_place_order_button, "field 'tvTaskPlaceOrderButton'", TextView.class);
        placeOrderButton.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });

        target.tvTaskThreeOrderNum = c_2.b(view, R.id.tv_task_three_order_num, "field 'tvTaskThreeOrderNum'", TextView.class);
        View threeOrderButton = c_2.a(view, R.id.tv_task_three_order_button, "field 'tvTaskThreeOrderButton' and method 'onClick'");
        target.tvTaskThreeOrderButton = c_2.a(threeOrderButton, R.id.tv_task_three_order_button, "field 'tvTaskThreeOrderButton'", TextView.class);
        threeOrderButton.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        target.rlGoods = c_2.b(view, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);


        // ll_back has no field in the activity and is used only for its click listener.
        c_2.a(view, R.id.ll_back, "method 'onClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
