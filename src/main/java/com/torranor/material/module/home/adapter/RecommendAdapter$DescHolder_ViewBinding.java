/*
 * Fills the five view fields of a RecommendAdapter.DescHolder by looking each one up by id in the
 * item view and casting it to its widget type: title, goods image, price, sale count and the goods
 * container. ButterKnife's findRequiredViewAsType throws, naming the field, when a view is
 * missing. unbind does nothing, so the references stay set.
 */
package com.torranor.material.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torranor.material.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendAdapter$DescHolder_ViewBinding implements Unbinder {
    public RecommendAdapter$DescHolder_ViewBinding(RecommendAdapter.DescHolder descHolder, View view) {
        descHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        descHolder.ivGoods = Utils.findRequiredViewAsType(view, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        descHolder.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        descHolder.tvSaleNumber = Utils.findRequiredViewAsType(view, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
        descHolder.llGoods = Utils.findRequiredViewAsType(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
