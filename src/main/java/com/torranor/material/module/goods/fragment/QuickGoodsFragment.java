/*
 * Loads package products once in initData and shows each returned group as a page of a
 * NoScrollViewPager. A horizontal row of top-level categories above the pager switches pages.
 * dealPackageProduct fills that row and rebuilds every page through setupTabs. A failed result
 * code or a request error shows the empty view instead, and tapping it retries the same load.
 * setupTabs opens the page named by pendingTabName when one is set. Each time the fragment is
 * shown again, it posts the stored cart amount on the EventBus.
 */
package com.torranor.material.module.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.app.shop.presenter.CategoryPresenterImpl;
import com.torranor.material.app.shop.view.CategoryView;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.event.DoubleValue;
import com.torranor.material.components.view.NoScrollViewPager;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.module.goods.adapter.QuickFirstTypeAdapter;
import com.torranor.material.module.goods.adapter.QuickGoodsTabAdapter;
import com.torranor.material.network.bean.GoodsType;
import com.torranor.material.network.bean.PackageProduct;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 快捷购物车
 */

public class QuickGoodsFragment extends BaseRVFragment<CategoryPresenterImpl> implements CategoryView, QuickFirstTypeAdapter.OnItemSelectedListener {
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycler_view_first_type)
    RecyclerView recyclerViewFirstType;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Its positions match the pages built by setupTabs, since both receive the same data list.
     */
    private QuickFirstTypeAdapter firstTypeAdapter;//顶部分类
    private List<QuickGoodsTabFragment> tabFragments = new ArrayList<>();//商品列表
    private List<String> tabNames = new ArrayList<>(16);//分类名称
    /**
     * Name of the page setupTabs should open. It is cleared after each use.
     */
    private String pendingTabName;//记录切换不同页面

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    @Override
    public void dealGoodsType(GoodsType data) {//获取商品分类

    }

    @Override
    public void dealPackageProduct(PackageProduct data) {//获取商品列表
        dismissLoading();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            // Hides an empty view left over from an earlier failure.
            llEmpty.setVisibility(View.GONE);
            firstTypeAdapter.setData(data.getData());
            // The row and the pager get the same list, so row position i selects page i.
            setupTabs(data.getData());
        } else {
            ToastUtils.getInstance().show(context, data.getMessage());
            //显示空动画
            showEmptyState();
        }
    }

    @Override
    public void configViews() {//快捷一级菜单
        initFirstTypeList();
    }

    @Override
    public void complete() {
        dismissLoading();
    }

    @Override
    public void initData() {//获取商品列表
        //显示数据加载中
        reloadData();

        // The result arrives in dealPackageProduct, or in showError on failure.
        presenter.loadPackageProducts();//获取商品列表
    }

    public void reloadData() {//显示加载中
        showLoading("");
    }

    @OnClick({R.id.ll_empty})
    public void onClick(View v) {//重新加载
        // ClickFilter throttles repeated taps per view id, so one tap sends one reload.
        if (ClickFilter.isClickAllowed(v.getId())) {
            if (v.getId() == R.id.ll_empty) {
                reloadData();
                presenter.loadPackageProducts();//获取商品列表
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //发送价格总数统计
        if (!hidden) {
            double price = PreferenceStore.getCartAmount(getContext());
            if (price > 0.0) {
                EventBus.getDefault().post(new DoubleValue(price));
            }
        }
    }

    @Override
    public void showError(String errorMsg, Throwable t) {
        dismissLoading();
        AppUtils.handleError(context, errorMsg, t);
        //显示空动画
        showEmptyState();
    }

    /**
     * Used for both failed responses and errors. The empty view is hidden again when a load
     * succeeds.
     */
    private void showEmptyState() {//显示空动画
        llEmpty.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(this, ivEmpty, R.mipmap.ic_empty_data_placeholder);
        tvEmpty.setText(R.string.empty_tip);
    }

    private void initFirstTypeList() {//快捷一级菜单
        firstTypeAdapter = new QuickFirstTypeAdapter(context);
        firstTypeAdapter.setOnItemSelectedListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewFirstType.setLayoutManager(manager);
        recyclerViewFirstType.setAdapter(firstTypeAdapter);
    }

    private void setupTabs(List<PackageProduct.DataBean> data) {//构建快捷一级商品列表, 并切换到对应页面
        // Both lists are cleared so that a reload rebuilds the pages instead of adding to the old
        // ones.
        tabFragments.clear();
        tabNames.clear();
        for (int i = 0; i < data.size(); i++) {
            PackageProduct.DataBean dataBean = data.get(i);
            tabNames.add(dataBean.getName());
            // Each page gets its group and its index i.
            tabFragments.add(QuickGoodsTabFragment.newInstance(dataBean, i));
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        QuickGoodsTabAdapter pagerAdapter = new QuickGoodsTabAdapter(getChildFragmentManager(), tabFragments);
        viewPager.setAdapter(pagerAdapter);
        if (ValueUtils.isStringNotEmpty(pendingTabName)) {
            // Switches the pager, the row highlight and the row scroll only when the name exists.
            // An unknown name switches nothing.
            if (tabNames.contains(pendingTabName)) {//取出index 切换到对应的tab页
                int index = tabNames.indexOf(pendingTabName);
                viewPager.setCurrentItem(index);
                firstTypeAdapter.setSelectedPosition(index);
                recyclerViewFirstType.scrollToPosition(index);
            }
            // Cleared so that later loads open the first page.
            pendingTabName = "";
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onItemSelected(int position) {
        // A tap in the category row moves the pager to the matching page.
        viewPager.setCurrentItem(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_goods;
    }

}
