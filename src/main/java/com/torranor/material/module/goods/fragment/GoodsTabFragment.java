/*
 * Shows one top-level goods category as a column of its sub-categories, an optional horizontal row
 * of brands under the selected sub-category, and a paged product list. initData relies on the
 * adapters created in configViews, so configViews must run first. initData then picks the first
 * sub-category, and its first brand when it has brands, and starts the first search. Every
 * selection callback, from the adapters or from the brand dialog, resets pageNum to 1 and searches
 * by categoryId. dealSearch then replaces or appends products depending on pageNum. Tapping a
 * product's spec button loads its details into a SkuSelectDialog, whose choices lead to
 * nature-list loads and add-to-cart requests.
 */
package com.torranor.material.module.goods.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.app.shop.presenter.SearchPresenterImpl;
import com.torranor.material.app.shop.view.SearchView;
import com.torranor.material.event.DoubleValue;
import com.torranor.material.event.IntHolder;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.module.goods.adapter.BrandAdapter;
import com.torranor.material.module.goods.adapter.SecondTypeAdapter;
import com.torranor.material.module.goods.adapter.TabGoodsAdapter;
import com.torranor.material.module.goods.dialog.SkuSelectDialog;
import com.torranor.material.module.goods.dialog.SkuSelectListener;
import com.torranor.material.module.goods.dialog.SpecTagDialog;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.network.bean.GoodsType;
import com.torranor.material.network.bean.NaturesBean;
import com.torranor.material.network.bean.ProductDetail;
import com.torranor.material.network.bean.ProductSearch;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 * desc   : 商品分类
 *
 * </pre>
 */
public class GoodsTabFragment extends BaseRVFragment<SearchPresenterImpl> implements SearchView, SecondTypeAdapter.TypeSelectListener, BrandAdapter.OnBrandSelectedListener, SpecTagDialog.OnTagSelectListener, TabGoodsAdapter.TabSpecClickListener {

    @BindView(R.id.goods_refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler_view_second_type)
    RecyclerView recyclerViewSecondType;
    @BindView(R.id.recycler_view_brand)
    RecyclerView recyclerViewBrand;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.ll_select_brand)
    LinearLayout llSelectBrand;

    /**
     * Page currently requested, 10 products per page. Page 1 replaces the list in dealSearch;
     * higher pages are appended.
     */
    private int pageNum = 1;
    /**
     * Id actually searched: the selected brand when the sub-category has brands, otherwise the
     * sub-category itself.
     */
    private int categoryId;
    /**
     * Position of the selected brand in brands. It is compared with incoming positions so that
     * choosing the current brand again sends no request.
     */
    private int brandIndex;
    /**
     * Id of the selected entry of childCategories, used by onTypeSelected to ignore a repeated
     * selection.
     */
    private int firstTypeId;
    private ProductSearch.DataBean searchResult;

    private SecondTypeAdapter secondTypeAdapter;
    private BrandAdapter brandAdapter;
    private TabGoodsAdapter goodsAdapter;
    private List<GoodsType.DataBean> childCategories;
    /**
     * Cleared and refilled in place, never replaced. brandAdapter and SpecTagDialog are given this
     * same list.
     */
    private List<GoodsType.DataBean> brands = new ArrayList<>(16);
    /**
     * "1" when the activity argument is 0, otherwise null. It is passed unchanged to every search.
     */
    private String activityFlag;
    private GoodsType.DataBean firstTypeData;

    /**
     * Product whose spec button was tapped last. The dialog callbacks send requests only while it
     * is non-zero.
     */
    private int pendingProductId;

    /**
     * Most recently shown detail dialog. dealNatureList writes its results into this instance.
     */
    private SkuSelectDialog goodsDetailDialog;

    @Override
    public void complete() {
        dismissLoading();
    }

    @Override
    public void onBrandSelected(int position) {//点击某一品牌
        // A different brand restarts paging at page 1. Unlike onTagSelected, this does not change
        // the adapter highlight or scroll the row.
        if (brandIndex != position) {
            pageNum = 1;
            brandIndex = position;
            categoryId = brands.get(position).getId();
            presenter.searchProducts(categoryId, pageNum, 10, categoryId, activityFlag);
        }
    }

    @Override
    public void dealGoodsDetail(ProductDetail product) {//获得商品详情
        if (ValueUtils.isEqual(NetworkConfig.successCode, product.getCode())) {
            // A new dialog is built on every successful detail response. Its callbacks read
            // pendingProductId when they fire, not when the dialog is built.
            goodsDetailDialog = new SkuSelectDialog(getActivity(), product, new SkuSelectListener() {//选择规格 加减数量
                @Override
                public void onSpecSelected(int num, int sp1, double price) {
                    if (pendingProductId != 0) {
                        // Shows the loading indicator, which dealAddCart, complete or showError
                        // dismisses. The num and price passed here come back in dealAddCart.
                        reloadGoods();
                        presenter.addToCart(pendingProductId, sp1, num, price);
                    }
                }

                @Override
                public void onSkuSelected(ProductDetail.Sku sku) {//查询规格列表
                    if (pendingProductId != 0) {
                        // The response arrives in dealNatureList, which fills this same dialog
                        // through goodsDetailDialog.
                        presenter.loadNatureList(pendingProductId, sku.getSp1());
                    }
                }
            });
            goodsDetailDialog.show();
        } else {
            ToastUtils.getInstance().show(context, product.getMessage());
        }
    }

    @Override
    public void dealNatureList(NaturesBean data) {
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            goodsDetailDialog.setNatureList(data.getData());
        } else {
            ToastUtils.getInstance().show(context, data.getMessage());
        }
    }

    @Override
    public void onTagSelected(int position) {//滑动tab列表 布局滑动到某一 tab位置
        // The selection comes from the brand dialog, not the row, so the row's highlight and
        // scroll position are updated here to match before searching.
        if (brandIndex != position) {
            brandIndex = position;
            brandAdapter.setSelectedPosition(brandIndex);
            recyclerViewBrand.smoothScrollToPosition(position);
            categoryId = brands.get(position).getId();
            pageNum = 1;
            presenter.searchProducts(categoryId, pageNum, 10, categoryId, activityFlag);
        }
    }

    @Override
    public void initData() {
        // Arguments are set by newInstance. If the bundle or its data is missing, a toast is shown
        // and nothing is loaded.
        if (ValueUtils.isNull(getArguments())) {
            ToastUtils.getInstance().show(context, "数据异常");
            return;
        }
        firstTypeData = (GoodsType.DataBean) getArguments().getSerializable("data");
        // Example: an activity argument of 0 gives "1"; any other value gives null.
        activityFlag = (int) getArguments().getSerializable("activity") == 0 ? "1" : null;
        if (ValueUtils.isNull(firstTypeData)) {
            ToastUtils.getInstance().show(context, "数据异常");
            return;
        }
        childCategories = firstTypeData.getChildCategorys();
        secondTypeAdapter.setTypes(childCategories);
        if (ValueUtils.isListNotEmpty(childCategories)) {
            pageNum = 1;
            firstTypeId = childCategories.get(0).getId();
            categoryId = childCategories.get(0).getId();
            // When the first sub-category has children, they become the brand row, and the first
            // brand, not the sub-category, is searched.
            if (ValueUtils.isListNotEmpty(firstTypeData.getChildCategorys().get(0).getChildCategorys())) {
                llSelectBrand.setVisibility(View.VISIBLE);
                brands.clear();
                brands.addAll(firstTypeData.getChildCategorys().get(0).getChildCategorys());
                brandAdapter.setData(brands);
                brandIndex = 0;
                categoryId = brands.get(brandIndex).getId();
            }
            //重新拉取新分类下的商品列表 默认取第一个
            presenter.searchProducts(categoryId, pageNum, 10, categoryId, activityFlag);
        } else {
            // With no sub-categories, the brand bar is hidden and no search is issued.
            llSelectBrand.setVisibility(View.GONE);
        }
    }

    public void reloadGoods() {
        showLoading("");
    }

    @OnClick({R.id.ll_select_brand})
    public void onClick(View v) {
        // ClickFilter is checked per view id, so rapid repeated taps on the brand bar open only
        // one dialog.
        if (ClickFilter.isClickAllowed(v.getId())) {
            if (v.getId() == R.id.ll_select_brand) {
                // The dialog is given the shared brands list and the current brandIndex. A choice
                // returns through onTagSelected.
                SpecTagDialog dialog = new SpecTagDialog(context, brands, getStatusBarHeight(), brandIndex);
                dialog.setTagSelectListener(this);
                dialog.setAllowDismissWhenTouchOutside(false);
                dialog.showPopupWindow();
            }
        }
    }

    /**
     * Stores both values under the keys "data" and "activity", which initData reads back.
     */
    public static GoodsTabFragment newInstance(GoodsType.DataBean data, int activityType) {
        GoodsTabFragment fragment = new GoodsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("activity", activityType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored user on every resume, so the product list reflects a login made in
        // LoginActivity.
        if (ValueUtils.isNotNull(goodsAdapter)) {
            UserBean user = PreferenceStore.getUser(getContext());
            goodsAdapter.setUser(user);
        }
    }

    @Override
    public void showError(String errorMsg, Throwable t) {
        // Undoes the increment from load-more. Example: page 3 fails, pageNum returns to 2, and
        // the next load-more asks for page 3 again. Pull-to-refresh failures keep page 1.
        if (refresh.isLoading() && pageNum > 1) {
            pageNum--;
        }
        // Both indicators are stopped because either gesture may be the one in progress.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        dismissLoading();
        AppUtils.handleError(context, errorMsg, t);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_tab;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    @Override
    public void configViews() {
        //菜单
        secondTypeAdapter = new SecondTypeAdapter(context);//二级分类列表
        secondTypeAdapter.setListener(this);
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setOrientation(RecyclerView.VERTICAL);
        recyclerViewSecondType.setLayoutManager(manager2);
        recyclerViewSecondType.setAdapter(secondTypeAdapter);
        brandAdapter = new BrandAdapter(context);//标签列表
        brandAdapter.setListener(this);
        LinearLayoutManager manager3 = new LinearLayoutManager(context);
        manager3.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewBrand.setLayoutManager(manager3);
        recyclerViewBrand.setAdapter(brandAdapter);
        //列表
        goodsAdapter = new TabGoodsAdapter(context);//商品列表
        goodsAdapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewGoods.setLayoutManager(manager);
        recyclerViewGoods.setAdapter(goodsAdapter);
        //刷新加载
        refresh.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh always restarts at the first page.
            pageNum = 1;
            presenter.searchProducts(categoryId, pageNum, 10, categoryId, activityFlag);//下拉加载数据
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is incremented before the request; showError rolls it back if the request
            // fails.
            pageNum++;
            presenter.searchProducts(categoryId, pageNum, 10, categoryId, activityFlag);
        });
    }

    @Override
    public void dealSearch(ProductSearch data) {
        // Indicators stop before the result code is checked, so a failed code also ends the
        // spinner.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            searchResult = data.getData();//分页
            if (ValueUtils.isNotNull(searchResult)) {
                if (pageNum == 1) {
                    //第一次加载，直接替换
                    goodsAdapter.setProducts(searchResult.getList());
                    if (ValueUtils.isListEmpty(searchResult.getList())) {
                        // An empty first page disables load-more right away.
                        refresh.finishLoadMoreWithNoMoreData();
                    } else {
                        // A non-empty first page re-enables load-more after an earlier
                        // no-more-data state.
                        refresh.setNoMoreData(false);
                    }
                } else {
                    //其余加载items累加
                    goodsAdapter.addProducts(searchResult.getList());
                }
                // A total of 0 is skipped. Example: pageNum 2 with totalPage 2 marks the end, so
                // load-more stops.
                if (searchResult.getTotalPage() != 0) {//总页数
                    //当前页码和总页数相等
                    if (searchResult.getPageNum() == searchResult.getTotalPage()) {
                        //暂无更多数据
                        refresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        } else {
            ToastUtils.getInstance().show(context, data.getMessage());
        }
    }

    //加入购物车
    @Override
    public void dealAddCart(BaseBean data, int num, double price) {
        dismissLoading();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            // Adds num times price to the stored cart total. The sum is posted for listeners and
            // then saved. Example: 3 × 2.5 with a stored 10.0 posts 17.5 and saves 17.5.
            EventBus.getDefault().post(new DoubleValue(NumberUtils.addDoubles(NumberUtils.multiplyDoubles(num, price), PreferenceStore.getCartAmount(getContext()))));
            PreferenceStore.setCartAmount(getContext(), NumberUtils.addDoubles(NumberUtils.multiplyDoubles(num, price), PreferenceStore.getCartAmount(getContext())));
            ToastUtils.getInstance().show(context, "添加成功！");
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, data.getCode())) {
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            EventBus.getDefault().post(new IntHolder(0));
        } else {
            ToastUtils.getInstance().show(context, data.getMessage());
        }
    }

    /**
     * 展示商品列表
     */
    @Override
    public void onTypeSelected(int position) {//切换二级标题展示品牌列表和商品
        // Choosing the current sub-category again sends no request.
        if (firstTypeId != childCategories.get(position).getId()) {
            firstTypeId = childCategories.get(position).getId();
            List<GoodsType.DataBean> brandTypes = firstTypeData.getChildCategorys().get(position).getChildCategorys();
            if (ValueUtils.isListNotEmpty(brandTypes)) {
                brands.clear();
                brands.addAll(firstTypeData.getChildCategorys().get(position).getChildCategorys());
                brandAdapter.setData(brands);
                // brandIndex is kept from the previous type. When the new type has fewer brands,
                // e.g. index 4 with 3 brands, brandIndex falls back to the first brand.
                if (brandTypes.size() <= brandIndex) {
                    brandIndex = 0;
                }
                brandAdapter.setSelectedPosition(brandIndex);
                categoryId = brandTypes.get(brandIndex).getId();
            } else {
                // With no brands, the sub-category itself is searched and the brand row is
                // emptied.
                categoryId = childCategories.get(position).getId();
                brands.clear();
                brandAdapter.setData(brands);
            }
            pageNum = 1;
            presenter.searchProducts(categoryId, pageNum, 10, categoryId, activityFlag);
        }
    }

    @Override
    public void onSpecClick(int position, int productId) {//加入购物车 选择规格
        // With no stored user, the login screen opens and pendingProductId keeps its previous
        // value.
        if (ValueUtils.isNull(PreferenceStore.getUser(getContext()))) {
            LoginActivity.startActivity(getContext());
        } else {
            // The id is recorded even when it is 0. In that case no detail is requested and the
            // dialog callbacks stay inactive.
            pendingProductId = productId;
            if (productId != 0) {
                presenter.loadGoodsDetail(productId);//请求商品详情
            }
        }
    }

}
