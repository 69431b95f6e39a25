/*
 * Fills a DescHolder's three TextView fields by looking up each id in the given item view. These
 * ids must match the holder's @BindView ids, because findRequiredViewAsType fails with an error
 * naming the field when a view is missing or is not a TextView.
 */
package com.torranor.material.module.integral.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class IntegralListAdapter$DescHolder_ViewBinding implements Unbinder {
    public IntegralListAdapter$DescHolder_ViewBinding(IntegralListAdapter.DescHolder target, View source) {
        target.tvIntegralSource = Utils.findRequiredViewAsType(source, R.id.item_intergral_tv_source, "field 'tvIntegralSource'", TextView.class);
        target.tvTimeStamp = Utils.findRequiredViewAsType(source, R.id.item_integral_tv_ts, "field 'tvTimeStamp'", TextView.class);
        target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.item_intergral_tv_num, "field 'tvIntegralNum'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
