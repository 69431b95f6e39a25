/*
 * Drives a package screen with two ApiClient requests: loading product packages filtered by three
 * integer arguments, and adding a package group to the cart. Both run on the io scheduler, call
 * back on the Android main thread and are handed to BasePresenter's addSubscription. Results reach
 * dealProductPackage or dealAddPackageToCart and failures reach showError, each only when a view
 * is attached. Neither call forwards completion to the view.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.app.shop.view.PackageView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.ProductPackage;
import com.torranor.material.util.ValueUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter实现类
 */

public class PackagePresenter extends BasePresenter<PackageView>
        implements com.torranor.material.app.shop.view.PackagePresenter<PackageView> {

    /**
     * Client from the constructor, used by both requests.
     */
    private ApiClient apiService;

    public PackagePresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    /**
     * isMime, type and level go to getProductPackages unchanged and in the same order. The
     * presenter attaches no meaning to their values.
     */
    public void loadPackages(int isMime, int type, int level) {
        addSubscription(
                apiService.getProductPackages(isMime, type, level)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ProductPackage>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("套餐分类-套餐", e);
                                }
                            }

                            @Override
                            public void onNext(ProductPackage package2) {
                                if (view != null) {
                                    view.dealProductPackage(package2);
                                }
                            }
                        })
        );
    }

    //添加套餐列表到购物车
    public void addPackageListToCart(int loginUserId, final int dispatchTopicGroupId, int total) {

        // dispatchTopicGroupId is final because the anonymous Subscriber captures it. It is echoed
        // back in dealAddPackageToCart so the view knows which group a result belongs to. For
        // example, adding group 7 calls back with (result, 7) even while another add is still in
        // flight.
        addSubscription(
                apiService.addMealToCart(loginUserId, dispatchTopicGroupId, total)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.showError("套餐列表加入购物车", e);
                                }
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (view != null) {
                                    view.dealAddPackageToCart(baseBean, dispatchTopicGroupId);
                                }
                            }
                        })
        );
    }
}
