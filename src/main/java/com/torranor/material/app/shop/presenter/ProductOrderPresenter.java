/*
 * Backs a package-detail screen with four independent ApiClient requests: product detail by id,
 * the default address, adding a package to the cart, and freight for a given string. Each follows
 * the same pattern: the request runs on the io scheduler and callbacks arrive on the Android main
 * thread. The subscription is handed to BasePresenter's addSubscription, the result goes to the
 * matching PackageDetailView method and errors go to showError with a label. Every callback checks
 * for an attached view first, and no request forwards completion. Within this class the requests
 * share no state besides the client.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.app.shop.view.PackageDetailPresenter;
import com.torranor.material.app.shop.view.PackageDetailView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.Freight;
import com.torranor.material.network.bean.PackageProductDetail;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductOrderPresenter extends BasePresenter<PackageDetailView>
        implements PackageDetailPresenter<PackageDetailView> {
    /**
     * The field is public and non-final, so code outside the class can swap the client. Each
     * method reads the field when it is called, so a swap affects only later requests.
     */
    public ApiClient apiService;

    public ProductOrderPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    //商品详情
    public void loadGoodsDetail(int goodsId) {
        // goodsId goes straight to getPackageProductDetail. The method returns at once, and the
        // detail arrives later through dealGoodsDetail on the main thread.
        addSubscription(
                apiService.getPackageProductDetail(goodsId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<PackageProductDetail>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A detail failure is reported under its own label, distinct from
                                // the address, cart and freight labels, so the view can tell which
                                // of the four requests failed.
                                if (view != null) {
                                    view.showError("商品详情", e);
                                }
                            }

                            @Override
                            public void onNext(PackageProductDetail packageProductDetail) {
                                if (view != null) {
                                    view.dealGoodsDetail(packageProductDetail);
                                }
                            }
                        })

        );

    }

    //地址列表
    public void loadAddressList() {
        // The request is getDefaultAddress, and dealAddressList receives the single Address it
        // emits.
        addSubscription(
                apiService.getDefaultAddress()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Address>() {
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
                            public void onNext(Address address) {
                                if (view != null) {
                                    view.dealAddressList(address);
                                }
                            }
                        })
        );
    }

    //套餐加入购物车
    public void addPackageToCart(int amount, int userTopicId, int userTopicGroupId) {
        // amount, userTopicId and userTopicGroupId are passed to addMealToCart in that order. The
        // callback carries only the BaseBean, not the ids that were sent.
        addSubscription(
                apiService.addMealToCart(amount, userTopicId, userTopicGroupId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.showError("套餐加入购物车", e);
                                }
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (view != null) {
                                    view.dealAddCar(baseBean);
                                }
                            }
                        })
        );
    }

    //运费
    public void loadFreight(String freight) {
        // The freight string is passed unchanged to getFreight.
        addSubscription(
                apiService.getFreight(freight)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Freight>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.showError("运费", e);
                                }
                            }

                            // This parameter shadows the method's String freight, so inside onNext
                            // the name refers to the Freight response.
                            @Override
                            public void onNext(Freight freight) {
                                if (view != null) {
                                    view.dealFreight(freight);
                                }
                            }
                        })
        );
    }
}
