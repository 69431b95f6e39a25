/*
 * Shows the coupons of one status in a pull-to-refresh list, with a placeholder image and text
 * when the server returns none. newInstance puts the status in the arguments, and initData reads
 * it and asks the presenter to query, unless setCoupons already supplied a list. The presenter
 * answers through dealCoupon, complete and showError. configViews shows a supplied list at once
 * and turns pull-to-refresh off, so setCoupons must run before the views are configured for its
 * list to be shown.
 */
package com.torranor.material.module.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.module.mine.adapter.CouponAdapter;
import com.torranor.material.module.mine.presenter.CouponPresenter;
import com.torranor.material.module.mine.view2.CouponView;
import com.torranor.material.network.bean.Coupon;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseRVFragment<CouponPresenter> implements CouponView{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private CouponAdapter adapter;
    private int status;
    /**
     * Starts empty so that initData sends a query; setCoupons replaces it with the caller's list.
     */
    private List<Coupon.DataBean> coupons = new ArrayList<>();

    /**
     * The status travels in the arguments bundle under the key "status", which initData reads back
     * with 0 as the default.
     */
    public static CouponFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps the list for the placeholder, loading the mask drawable and the empty-coupon text.
     */
    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(this, ivEmpty, R.drawable.mask);
        tvEmpty.setText(R.string.empty_coupon);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_rv;
    }

    @Override
    public void configViews() {
        refresh.setEnableAutoLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CouponAdapter(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Load-more is off along with auto load-more, so the list only ever holds a single
        // response.
        refresh.setEnableLoadMore(false);
        // Pull-to-refresh re-queries with whatever status initData stored.
        refresh.setOnRefreshListener(refreshLayout -> presenter.queryCoupon(status));
        // Coupons handed in before the views were created are shown right away
        if (ValueUtils.isListNotEmpty(coupons)) {
            // The supplied list goes in with true, while server results in dealCoupon go in with
            // false.
            adapter.setCoupons(coupons, true);
            refresh.setEnableRefresh(false);
        }
    }

    @Override
    public void complete() {
        dismissLoading();
        refresh.finishRefresh();
        // Resets the no-more-data flag after every finished request, so a later refresh starts
        // from a clean footer state.
        refresh.setNoMoreData(false);
    }

    @Override
    public void initData() {
        // Without arguments no query is sent and only a fixed toast is shown.
        if (ValueUtils.isNotNull(getArguments())) {
            // When coupons were supplied, status keeps its default of 0, and refresh was already
            // disabled in configViews.
            if (ValueUtils.isListEmpty(coupons)) {
                status = getArguments().getInt("status", 0);
                showLoading();
                presenter.queryCoupon(status);
            }
        } else {
            ToastUtils.getInstance().show(context, "数据异常");
        }
    }

    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String tag, Throwable t) {
        dismissLoading();
        AppUtils.handleError(context, tag, t);
    }

    @Override
    public void dealCoupon(Coupon coupon) {
        dismissLoading();
        // Only the success code updates the views; any other code toasts the server message and
        // leaves the current list and empty state as they are.
        if (ValueUtils.isEqual(NetworkConfig.successCode, coupon.getCode())) {
            List<Coupon.DataBean> data = coupon.getData();
            if (ValueUtils.isListNotEmpty(data)) {
                llEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setCoupons(data, false);
            } else {
                showEmptyView();
            }
        } else {
            ToastUtils.getInstance().show(getContext(), coupon.getMessage());
        }
    }

    /**
     * Has an effect only if called before configViews, because that is where a non-empty list is
     * pushed into the adapter.
     */
    public void setCoupons(ArrayList<Coupon.DataBean> coupons) {
        this.coupons = coupons;
    }
}
