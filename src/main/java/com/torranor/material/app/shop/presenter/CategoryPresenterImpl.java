/*
 * Presenter for the category screen that loads two lists from ApiClient: goods types and package
 * products. Each request runs on RxJava's IO scheduler, and its result reaches the CategoryView on
 * the Android main thread. Both methods register their subscription through BasePresenter's
 * addSubscription and skip the view callbacks when no view is set. The two loads share nothing, so
 * a screen may start both together; their results can then arrive in either order.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.app.shop.view.CategoryPresenter;
import com.torranor.material.app.shop.view.CategoryView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.GoodsType;
import com.torranor.material.network.bean.PackageProduct;
import com.torranor.material.util.ValueUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分类
 */

public class CategoryPresenterImpl extends BasePresenter<CategoryView> implements CategoryPresenter<CategoryView> {

    /**
     * Set once by the constructor and read by both load methods.
     */
    private ApiClient api;

    public CategoryPresenterImpl(ApiClient api) {
        this.api = api;
    }

    public void loadGoodsTypes() {
        // Takes no arguments, and every call requests the goods-type data again rather than
        // reusing an earlier result.
        addSubscription(api.getGoodsTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsType>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("商品类别", e);
                        }
                    }

                    @Override
                    public void onNext(GoodsType productTypes) {
                        if (view != null) {
                            view.dealGoodsType(productTypes);
                        }
                    }
                }));
    }

    /**
     * Same flow as loadGoodsTypes but against getPackageProducts; its result goes to
     * dealPackageProduct.
     */
    public void loadPackageProducts() {
        addSubscription(api.getPackageProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PackageProduct>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ValueUtils.isNotNull(view)) {
                            // The label differs from the goods-type one, so when both loads run
                            // together the message shows which of them failed.
                            view.showError("套餐类别", e);
                        }
                    }

                    @Override
                    public void onNext(PackageProduct packageProducts) {
                        if (view != null) {
                            view.dealPackageProduct(packageProducts);
                        }
                    }
                }));
    }
}
