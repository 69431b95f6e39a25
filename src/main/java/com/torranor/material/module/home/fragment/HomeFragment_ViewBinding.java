/*
 * ButterKnife binding for HomeFragment. The constructor looks up each view by id in the inflated
 * source view and assigns it straight to the fragment's matching field, and unbind sets the same
 * twelve fields back to null. Each lookup is required and typed, so a layout missing one of these
 * ids, or holding a view of another class, fails at bind time with the quoted field name in the
 * message rather than leaving a null field.
 */
package com.torranor.material.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.CommonBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Description:Framgent视图绑定类
 */

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Set from construction until unbind; null afterwards marks the binding as released.
     */
    private HomeFragment target;

    /**
     * Adding a bound view field to HomeFragment needs a matching line here and in unbind, or that
     * field stays null.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.bannerNormal, "field 'bannerNormal'", CommonBanner.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.recyclerNavigation = Utils.findRequiredViewAsType(source, R.id.recyclerNavigation, "field 'recyclerNavigation'", RecyclerView.class);
        target.seekBarIndicator = Utils.findRequiredViewAsType(source, R.id.seekBarIndicator, "field 'seekBarIndicator'", SeekBar.class);
        target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recyclerGoods, "field 'recyclerGoods'", RecyclerView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.llSearchTip = Utils.findRequiredViewAsType(source, R.id.ll_search_tip, "field 'llSearchTip'", LinearLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * The bound fields are cleared here, so the destroyed views are released.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) {
            return;
        }
        // The reference is dropped before the fields are cleared, so a second unbind returns at
        // the null check above and does nothing.
        this.target = null;

        target.refresh = null;
        target.bannerNormal = null;
        target.scrollView = null;
        target.recyclerNavigation = null;
        target.seekBarIndicator = null;
        target.recyclerGoods = null;
        target.llSearch = null;
        target.llSearchTip = null;
        target.ivLeft = null;
        target.ivTop = null;
        target.ivBottom = null;
        target.toolbar = null;
    }

}
