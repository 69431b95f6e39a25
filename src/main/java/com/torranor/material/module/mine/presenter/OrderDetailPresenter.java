/*
 * Loads one order's details and runs two order actions by id, each as an RxJava call on the
 * injected ApiClient. Every request runs on the IO scheduler, delivers on the Android main thread,
 * and is registered through addSubscription. Results and errors go to the attached
 * OrderDetailView, and each error carries a Chinese label naming the action.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.view2.OrderDetailView;
import com.torranor.material.module.mine.view2.SummaryMineView;
import com.torranor.material.network.bean.OrderDetail;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单详情
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView>
        implements SummaryMineView<OrderDetailView> {

    /**
     * Set once in the constructor; every request in this class goes through it.
     */
    private ApiClient api;

    public OrderDetailPresenter(ApiClient api) {
        this.api = api;
    }

    /**
     * 获取订单详情
     */
    public void loadOrderDetail(String id) {
        // Fetches the detail for id. onNext hands the OrderDetail to dealOrderInfo, and onError
        // passes the error to showError.
        addSubscription(api.getOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetail>() {
                    // Nothing is done on completion, so the view gets no separate finished signal.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When no view is set at delivery time, the error is dropped rather than
                        // shown.
                        if (view != null) {
                            view.showError("订单详情", e);
                        }
                    }

                    @Override
                    public void onNext(OrderDetail orderDetail) {
                        if (view != null) {
                            view.dealOrderInfo(orderDetail);
                        }
                    }
                }));
    }

    /**
     * 确认收货
     */
    public void confirmReceive(final String id) {
        // Sends id through api.payOrder and forwards the resulting BaseBean to dealConfirmReceive.
        addSubscription(api.payOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("确认收货", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean info) {
                        if (view != null) {
                            view.dealConfirmReceive(info);
                        }
                    }
                }));
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final String id) {
        // Sends id through api.deleteOrder; the BaseBean result goes to dealCancelOrder.
        addSubscription(api.deleteOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("取消订单", e);
                        }
                    }

                    // The view field is read when the response arrives, so a response that comes
                    // after the view is cleared is ignored.
                    @Override
                    public void onNext(BaseBean info) {
                        if (view != null) {
                            view.dealCancelOrder(info);
                        }
                    }
                }));
    }
}
