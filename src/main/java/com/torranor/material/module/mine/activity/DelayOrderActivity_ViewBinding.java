/*
 * Assigns DelayOrderActivity's summary text views, list, refresh layout, empty-state views, title
 * and ArcProgress from the inflated layout. It also forwards iv_back clicks to target.onClick. All
 * lookups are required and typed, so each id must exist with the listed class, or Utils throws
 * naming the field. The order of the assignments has no effect; each one is independent.
 */
package com.torranor.material.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.ArcProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DelayOrderActivity_ViewBinding implements Unbinder {

    public DelayOrderActivity_ViewBinding(final DelayOrderActivity target, View source) {
        super();
        target.tvDelayTotal = Utils.findRequiredViewAsType(source, R.id.tv_delay_total, "field 'tvDelayTotal'", TextView.class);
        target.tvDelayRemain = Utils.findRequiredViewAsType(source, R.id.tv_delay_remain, "field 'tvDelayRemain'", TextView.class);
        target.tvDelayUsed = Utils.findRequiredViewAsType(source, R.id.tv_delay_used, "field 'tvDelayUsed'", TextView.class);
        // The list id here is recyclerView, unlike the recycler_view id used in CommentActivity's
        // binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // ArcProgress is the app's own view class; the typed lookup checks the found view is that
        // class before storing it.
        target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", ArcProgress.class);
        // Only the back button gets a listener here; refresh and load-more are wired in the
        // activity.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Leaves every field and listener in place.
     */
    @Override
    public void unbind() {
    }
}
