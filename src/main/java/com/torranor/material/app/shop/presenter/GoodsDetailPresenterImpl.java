/*
 * Presenter for the product detail screen. It offers five independent requests: product detail,
 * default address, add to cart, freight for an area, and the product's spec list. Each one calls
 * ApiClient, runs on RxJava's IO scheduler, and delivers its result on the Android main thread to
 * a matching GoodsDetailView callback. Errors go to showError with a short label. All
 * subscriptions pass through BasePresenter's addSubscription, and callbacks are skipped while no
 * view is set. The presenter keeps no data between calls, so any link between requests, such as
 * using an address for freight, is left to the caller.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.app.shop.view.GoodsDetailPresenter;
import com.torranor.material.app.shop.view.GoodsDetailView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.Freight;
import com.torranor.material.network.bean.NaturesBean;
import com.torranor.material.network.bean.ProductDetail;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情
 */

public class GoodsDetailPresenterImpl extends BasePresenter<GoodsDetailView> implements GoodsDetailPresenter<GoodsDetailView> {
    /**
     * Public, so other code can read or swap the client; a null value makes the next request throw
     * a NullPointerException.
     */
    public ApiClient api;

    public GoodsDetailPresenterImpl(ApiClient api) {
        this.api = api;
    }

    /**
     * Each call starts a new request for one product, and every result is delivered separately to
     * dealGoodsDetail.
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

    //获取地址
    public void loadAddressList() {
        // Calls getDefaultAddress with no parameters and passes the single Address it returns to
        // dealAddressList.
        addSubscription(api.getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Address>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("地址列表", e);
                        }
                    }

                    @Override
                    public void onNext(Address addressBean) {
                        if (view != null) {
                            view.dealAddressList(addressBean);
                        }
                    }
                }));
    }

    //加入购物车
    public void addToCart(int productId, int skuId, int count) {
        // productId, skuId and count are sent unchanged, with no range check here; a count of zero
        // or below reaches the server as is.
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

                    // Only the BaseBean reply is passed on, whereas SearchPresenterImpl.addToCart
                    // also hands back the sku and price.
                    @Override
                    public void onNext(BaseBean b) {
                        if (view != null) {
                            view.dealAddCar(b);
                        }
                    }
                }));
    }

    //获取运费
    public void loadFreight(String sendArea) {
        // The presenter does not take the area from an earlier loadAddressList result; the caller
        // supplies sendArea, and it is forwarded unchanged to getFreight.
        addSubscription(api.getFreight(sendArea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Freight>() {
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
                    public void onNext(Freight freight) {
                        if (view != null) {
                            view.dealFreight(freight);
                        }
                    }
                }));
    }

    /**
     * Passes productId and nature unchanged to getProductNatures and delivers the NaturesBean to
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
}
