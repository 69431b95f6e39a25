/*
 * Fills the view fields of an OrderListAdapter.DescHolder from its inflated row when
 * ButterKnife.bind runs on that holder, with one required lookup per field. Each lookup throws if
 * the id is missing from the row or the view has the wrong type, so a layout edit that drops one
 * of these ids fails when the holder is created.
 */
package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class OrderListAdapter$DescHolder_ViewBinding implements Unbinder {
    public OrderListAdapter$DescHolder_ViewBinding(OrderListAdapter.DescHolder target, View source) {
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodInfo = Utils.findRequiredViewAsType(source, R.id.tv_good_info, "field 'tvGoodInfo'", TextView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
        // viewItem is fetched as a plain View because bindDesc only toggles its visibility.
        target.viewItem = Utils.findRequiredView(source, R.id.view_item, "field 'viewItem'");
    }

    /**
     * Nothing is released here, so the holder keeps its views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
