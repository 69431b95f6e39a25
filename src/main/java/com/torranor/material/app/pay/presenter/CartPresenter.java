/*
 * Drives the cart screen: each public method sends one ApiClient request, runs it on the RxJava io
 * scheduler, switches to the Android main thread, and hands the result or error to the attached
 * CartView. Every subscription is passed to addSubscription, and each callback checks view first,
 * so it does nothing while view is null. The methods share no state apart from api and view and
 * can be called in any order. Only loadCart also reports completion, through view.complete.
 */
package com.torranor.material.app.pay.presenter;

import com.torranor.material.app.pay.view.CartView;
import com.torranor.material.app.pay.view.TypedCartView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.CarGoods;
import com.torranor.material.network.bean.NaturesBean;
import com.torranor.material.network.bean.ProductDetail;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.util.ValueUtils;

import java.util.List;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 购物车
 * </pre>
 */
public class CartPresenter extends BasePresenter<CartView> implements TypedCartView<CartView> {

    /**
     * Set by the constructor and used by every request method, so it must be non-null before any
     * of them runs, or the call throws NullPointerException.
     */
    public ApiClient api;

    public CartPresenter(ApiClient apiClient) {
        this.api = apiClient;
    }

    /**
     * 加减购物车商品数量
     */
    public void updateCartQuantity(int cartId, int pageId, int cartCount, int selectSpecId) {
        // The same chain repeats below: subscribeOn(io) keeps the network call off the main
        // thread, observeOn(mainThread) lets the callbacks touch the view, and the resulting
        // Subscription goes to addSubscription.
        addSubscription(api.updateCartItem(cartId, pageId, cartCount, selectSpecId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    // No completion work here; the quantity result is handled entirely in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the view tagged with a short label naming the operation;
                        // with no view they are dropped instead of throwing.
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("加减购物车商品数量", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (view != null) {
                            view.dealUpdateQuantityResult(baseBean);
                        }
                    }
                }));
    }

    /**
     * 获取购物车商品
     */
    public void loadCart() {
        // On success the view gets dealCartGoods and then complete; on failure it gets only
        // showError, because RxJava ends a stream with either onError or onCompleted, never both.
        addSubscription(api.getCartGoods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarGoods>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("购物车", e);
                        }
                    }

                    @Override
                    public void onNext(CarGoods carGoods) {
                        if (view != null) {
                            view.dealCartGoods(carGoods);
                        }
                    }
                }));
    }

    /**
     * 删除购物车商品
     */
    public void deleteCartGoods(List<Integer> id) {
        // The id list is forwarded unchanged to removeFromCart, and the BaseBean reply goes to
        // dealDeleteResult.
        addSubscription(api.removeFromCart(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("删除购物车商品", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        if (view != null) {
                            view.dealDeleteResult(response);
                        }
                    }
                }));
    }

    /**
     * 物料详情
     */
    public void loadGoodsDetail(int id) {
        // The ProductDetail for this id goes to dealGoodsDetail, and a failure goes to showError.
        addSubscription(api.getProductDetail(id)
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
     * 获取产品属性
     **/
    public void loadNatureList(int id, String natures) {
        // id and natures are forwarded unchanged to getProductNatures, and the NaturesBean reply
        // goes to dealNatureList.
        addSubscription(api.getProductNatures(id, natures)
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
                    public void onNext(NaturesBean naturesBean) {
                        if (view != null) {
                            view.dealNatureList(naturesBean);
                        }
                    }
                }));
    }

}
