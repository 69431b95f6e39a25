/*
 * Shows one package's second-level classifies in a vertical list, plus a paged list of products
 * for the selected classify's brandId, with add-to-cart from each product. initData reads the
 * DataBean that newInstance put in the arguments, fills the classify list and requests page 1 for
 * the first brand. Refresh, load-more and onTypeSelected then request further pages through the
 * presenter. Results come back through dealProductPackage or showError, which share pageIndex with
 * the requests and step it back when a page fails. Spec clicks call addPackageListToCart, and its
 * reply arrives in dealAddPackageToCart.
 */
package com.torranor.material.module.goods.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torranor.material.R;
import com.torranor.material.app.shop.presenter.PackagePresenter;
import com.torranor.material.app.shop.view.PackageView;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.IntHolder;
import com.torranor.material.event.TriggerEvent;
import com.torranor.material.module.goods.adapter.QuickSecondTypeAdapter;
import com.torranor.material.module.goods.adapter.QuickTabGoodsAdapter;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.network.bean.PackageProduct;
import com.torranor.material.network.bean.ProductPackage;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class QuickGoodsTabFragment extends BaseRVFragment<PackagePresenter> implements PackageView , QuickSecondTypeAdapter.OnTypeSelectListener, QuickTabGoodsAdapter.QuickTabSpecClickListener {
    @BindView(R.id.recyclerView_secondType)
    RecyclerView recyclerViewSecondType;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Null until initData reads it, and it stays null if the arguments lack it.
     */
    private PackageProduct.DataBean packageData;
    /**
     * Read by onTypeSelected by position, so it must be set by initData before any selection.
     */
    private List<PackageProduct.SecondClassify> secondClassifies;
    private QuickSecondTypeAdapter secondTypeAdapter;
    private QuickTabGoodsAdapter goodsAdapter;

    /**
     * Every request asks for 10 items per page.
     */
    private static final int pageSize = 10;
    /**
     * 1-based. It is incremented before a load-more request and decremented again if that request
     * fails.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 until initData or onTypeSelected picks a classify.
     */
    private int brandId;//品牌ID

    public static QuickGoodsTabFragment newInstance(PackageProduct.DataBean packageData, int activity){
        QuickGoodsTabFragment fragment = new QuickGoodsTabFragment();
        Bundle bundle = new Bundle();
        // Read back in initData under the same "data" key.
        bundle.putSerializable("data",packageData);
        bundle.putSerializable("activity",activity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectComponent(AppComponent builder) {
        DaggerActivityComponent.builder().setAppComponent(builder).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_goods_tab;
    }

    @Override
    public void configViews() {
        // initData calls setClassifies on this adapter, so configViews must have run first.
        secondTypeAdapter = new QuickSecondTypeAdapter(context);
        secondTypeAdapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewSecondType.setLayoutManager(linearLayoutManager);
        recyclerViewSecondType.setAdapter(secondTypeAdapter);

        LinearLayoutManager linearLayoutHor = new LinearLayoutManager(context);
        linearLayoutHor.setOrientation(RecyclerView.HORIZONTAL);

        goodsAdapter = new QuickTabGoodsAdapter(context);
        goodsAdapter.setListener(this);
        LinearLayoutManager linearLayoutManagerGoods = new LinearLayoutManager(context);
        linearLayoutManagerGoods.setOrientation(RecyclerView.VERTICAL);
        recyclerViewGoods.setLayoutManager(linearLayoutManagerGoods);
        recyclerViewGoods.setAdapter(goodsAdapter);

        refresh.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh always restarts at page 1 for the current brand, so
            // dealProductPackage replaces the list.
            pageIndex = 1;
            presenter.loadPackages(brandId, pageIndex, pageSize);
        });

        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The counter advances before the request. For example, after page 2 this asks for
            // page 3, and a failure rolls it back to 2.
            pageIndex++;
            presenter.loadPackages(brandId, pageIndex, pageSize);
        });
    }

    @Override
    public void complete() {
        dismissLoading();
    }

    @Override
    public void initData() {

        // With no arguments or no data, a toast is shown and nothing loads, so secondClassifies
        // stays null.
        if(ValueUtils.isNull(getArguments())){
            ToastUtils.getInstance().show(context,"数据异常");
            return;
        }

        packageData = (PackageProduct.DataBean)getArguments().getSerializable("data");
        if(ValueUtils.isNull(packageData)){
            ToastUtils.getInstance().show(context,"数据异常");
            return;
        }

        secondClassifies = packageData.getMealProductDtos();
        secondTypeAdapter.setClassifies(secondClassifies);
        // An empty classify list still reaches the adapter, but no product request is made.
        if(ValueUtils.isListNotEmpty(secondClassifies)){
            pageIndex = 1;
            // The first classify's brand is the initial selection.
            brandId = secondClassifies.get(0).getBrandId();
            presenter.loadPackages(brandId, pageIndex, pageSize);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while goodsAdapter is still null. Otherwise the adapter gets the stored user on
        // each resume, including after returning from the login screen.
        if(ValueUtils.isNotNull(goodsAdapter)){
            UserBean user = PreferenceStore.getUser(getContext());
            goodsAdapter.setUser(user);
        }
    }

    @Override
    public void showError(String msg, Throwable error) {
        dismissLoading();
        // Only a failed load-more is rolled back, so the next load-more retries the same page.
        // Page 1 is never decremented.
        if(refresh.isLoading() && pageIndex > 1){
            pageIndex--;
        }
        // Both indicators are finished because the failure may belong to either a refresh or a
        // load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        AppUtils.handleError(context,msg,error);
    }

    @Override
    public void dealProductPackage(ProductPackage pp) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if(ValueUtils.isEqual(NetworkConfig.successCode,pp.getCode())){
            productPackageData = pp.getData();
            if(ValueUtils.isNotNull(productPackageData)){
                // Page 1 replaces the list. An empty first page stops load-more; otherwise the
                // no-more-data state left by an earlier brand is cleared.
                if(pageIndex == 1){
                    goodsAdapter.setProducts(productPackageData.getList());
                    if(ValueUtils.isListEmpty(productPackageData.getList())){
                        refresh.finishLoadMoreWithNoMoreData();
                    }else{
                        refresh.setNoMoreData(false);
                    }
                }else{
                    // Later pages are appended to what is shown.
                    goodsAdapter.addProducts(productPackageData.getList());
                }
                // The last page stops load-more. For example, with totalPage 3, pageNum 3 ends it.
                // A totalPage of 0 skips the check.
                if(productPackageData.getTotalPage()!=0 && productPackageData.getPageNum()==productPackageData.getTotalPage()){
                    refresh.finishLoadMoreWithNoMoreData();
                }
            }
        }else{
            // A rejected page is rolled back like a network failure, but only when past page 1.
            if(pageIndex > 1){
                pageIndex--;
            }
            ToastUtils.getInstance().show(context,pp.getMessage());
        }
    }

    @Override
    public void onTypeSelected(int position) {
        // Selecting the brand already shown does nothing. A different brand restarts at page 1,
        // and its result replaces the list.
        if(brandId!=secondClassifies.get(position).getBrandId()){
            pageIndex = 1;
            brandId = secondClassifies.get(position).getBrandId();
            presenter.loadPackages(brandId, pageIndex, pageSize);
        }
    }

    /**
     * Holds the last successful response body. It is assigned and read only in dealProductPackage.
     */
    private ProductPackage.DataBean productPackageData;

    @Override
    public void dealAddPackageToCart(BaseBean baseBean, int packageId) {
        // Closes the loading display whatever code comes back.
        dismissLoading();
        // On success, a TriggerEvent and an IntHolder(2) are passed to EventBus. On the
        // unauthorized code, the stored "UserData" and "token" entries are removed before the
        // login screen opens.
        if(ValueUtils.isEqual(NetworkConfig.successCode,baseBean.getCode())){
            EventBus.getDefault().post(new TriggerEvent());
            ToastUtils.getInstance().show(context,"添加购物车成功！");
            EventBus.getDefault().post(new IntHolder(2));
        }else if(ValueUtils.isEqual(NetworkConfig.unauthorizedCode,baseBean.getCode())){
            PreferenceStore.remove("UserData",getContext());
            PreferenceStore.remove("token",getContext());
            LoginActivity.startActivity(getContext());//无权限就跳转到登录页面
            EventBus.getDefault().post(new IntHolder(0));
        } else {
            ToastUtils.getInstance().show(context,baseBean.getMessage());
        }
    }

    @Override
    public void onSpecClick(int packageId, int supplyId) {
        UserBean user = PreferenceStore.getUser(getContext());
        // Without a stored user, the login screen opens and nothing is added.
        if (ValueUtils.isNull(user)) {//无登录信息
            LoginActivity.startActivity(getContext());
        } else {
            // A supplyId of 0 sends no request.
            if (supplyId != 0) {
                presenter.addPackageListToCart(supplyId, 1, 0);
            }
        }
    }
}
