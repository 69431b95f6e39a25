/*
 * Fetches one product's detail through ApiClient and passes it to the attached GoodsDetailView.
 * The request runs on the io scheduler, the result is delivered on the main thread and the
 * subscription goes to addSubscription, while a failure goes to showError with a label instead.
 */
package com.torranor.material.module.integral.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.module.integral.contract.GoodsDetailPresenter;
import com.torranor.material.module.integral.contract.GoodsDetailView;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.ProductDetail;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDetailPresenterImpl extends BasePresenter<GoodsDetailView> implements
        GoodsDetailPresenter<GoodsDetailView> {

    /**
     * Set once by the constructor, from the client that GoodsDetailPresenter_Factory gets from its
     * provider.
     */
    public ApiClient api;
    public GoodsDetailPresenterImpl(ApiClient client) {
        this.api = client;
    }

    /**
     * 查询商品详情
     */
    public void loadGoodsDetail(int productId) {
        // productId goes to getProductDetail unchanged, and each call starts a separate
        // subscription.
        addSubscription(api.getProductDetail(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductDetail>() {
                    // Left empty, so unlike the banner and task loads this one never calls
                    // view.complete(), and the view hears only dealGoodsDetail or showError.
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("商品详情", e);
                        }
                    }

                    @Override public void onNext(ProductDetail productDetail) {
                        if (view != null) {
                            view.dealGoodsDetail(productDetail);
                        }
                    }
                }));
    }
}
