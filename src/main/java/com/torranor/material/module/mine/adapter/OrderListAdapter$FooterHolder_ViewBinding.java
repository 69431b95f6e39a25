/*
 * Assigns the nine view fields of an OrderListAdapter.FooterHolder by looking each id up in the
 * footer row, and fails on a missing or mistyped view. This must finish before the FooterHolder
 * constructor reads tvPayTimeDesc, which is why ButterKnife.bind comes right after super there.
 */
package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.CountDownTimerView;

public class OrderListAdapter$FooterHolder_ViewBinding implements Unbinder {
    public OrderListAdapter$FooterHolder_ViewBinding(OrderListAdapter.FooterHolder target, View source) {
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvWatchDetail = Utils.findRequiredViewAsType(source, R.id.tv_watch_detail, "field 'tvWatchDetail'", TextView.class);
        target.tvPayDelay = Utils.findRequiredViewAsType(source, R.id.tv_pay_delay, "field 'tvPayDelay'", TextView.class);
        target.tvPayTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_desc, "field 'tvPayTimeDesc'", TextView.class);
        // tvTimer is cast to the custom CountDownTimerView, so the view under this id must be that
        // class or a subclass.
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", CountDownTimerView.class);
    }

    /**
     * Empty, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
