package com.torranor.material.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torranor.material.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchProductAdapter$AddressHolder_ViewBinding implements Unbinder {
    public SearchProductAdapter$AddressHolder_ViewBinding(SearchProductAdapter.AddressHolder addressHolder, View view) {
        addressHolder.llProduct = Utils.findRequiredViewAsType(view, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
        addressHolder.ivProduct = Utils.findRequiredViewAsType(view, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        addressHolder.tvProductName = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        addressHolder.tvProductSale = Utils.findRequiredViewAsType(view, R.id.tv_product_sale, "field 'tvProductSale'", TextView.class);
        addressHolder.tvProductComment = Utils.findRequiredViewAsType(view, R.id.tv_product_comment, "field 'tvProductComment'", TextView.class);
        addressHolder.tvProductCurrentPrice = Utils.findRequiredViewAsType(view, R.id.tv_product_cur_price, "field 'tvProductCurrentPrice'", TextView.class);
        addressHolder.tvProductOldPrice = Utils.findRequiredViewAsType(view, R.id.tv_product_oldPrice, "field 'tvProductOldPrice'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
