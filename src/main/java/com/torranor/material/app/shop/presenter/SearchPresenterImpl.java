/*
 * Presenter for the search screen with four independent requests: a paged product search, product
 * detail, a product's spec list, and add to cart. Each calls ApiClient on RxJava's IO scheduler
 * and delivers its result on the Android main thread to a SearchView callback, or a labelled error
 * to showError. Subscriptions go through BasePresenter's addSubscription, and callbacks are
 * skipped when no view is set. addToCart also returns the sku and price it was called with, so the
 * view can tie the reply to the item.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.app.shop.view.SearchPresenter;
import com.torranor.material.app.shop.view.SearchView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.NaturesBean;
import com.torranor.material.network.bean.ProductDetail;
import com.torranor.material.network.bean.ProductSearch;
import com.torranor.material.util.ValueUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索
 */

public class SearchPresenterImpl extends BasePresenter<SearchView> implements SearchPresenter<SearchView> {

    /**
     * Set once by the constructor and used by every request method.
     */
    private ApiClient api;

    public SearchPresenterImpl(ApiClient api) {
        this.api = api;
    }

    /**
     * All five filters and paging values go unchanged to api.searchProducts. The presenter keeps
     * no page state, so the caller advances pageNum itself, and each page arrives in a separate
     * dealSearch call.
     */
    public void searchProducts(int typeId, int subTypeId, int pageNum, int pageSize, String searchNature) {
        addSubscription(api.searchProducts(typeId, subTypeId, pageNum, pageSize, searchNature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductSearch>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("分类-商品", e);
                        }
                    }

                    @Override
                    public void onNext(ProductSearch productSearches) {
                        if (view != null) {
                            view.dealSearch(productSearches);
                        }
                    }
                }));
    }

    /**
     * Same request as GoodsDetailPresenterImpl.loadGoodsDetail, delivered here to
     * SearchView.dealGoodsDetail.
     */
    public void loadGoodsDetail(int productId) {
        addSubscription(api.getProductDetail(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("商品详情", e);
                        }
                    }

                    @Override
                    public void onNext(ProductDetail productDetail) {
                        if (view != null) {
                            view.dealGoodsDetail(productDetail);
                        }
                    }
                }));
    }

    /**
     * Forwards productId and nature to getProductNatures and passes the NaturesBean result to
     * dealNatureList.
     */
    public void loadNatureList(int productId, String nature) {
        addSubscription(api.getProductNatures(productId, nature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NaturesBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("运费", e);
                        }
                    }

                    @Override
                    public void onNext(NaturesBean natures) {
                        if (view != null) {
                            view.dealNatureList(natures);
                        }
                    }
                }));
    }

    /**
     * skuId and price are final so the anonymous Observer can capture them and return them with
     * the reply. For example, addToCart(12, 34, 2, 9.5) sends api.addToCart(12, 34, 2) and, on
     * success, calls dealAddCart(reply, 34, 9.5). price is never sent to the server.
     */
    public void addToCart(final int productId, final int skuId, int count, final double price) {
        addSubscription(api.addToCart(productId, skuId, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("加入购物车", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean b) {
                        if (view != null) {
                            view.dealAddCart(b, skuId, price);
                        }
                    }
                }));
    }


}
