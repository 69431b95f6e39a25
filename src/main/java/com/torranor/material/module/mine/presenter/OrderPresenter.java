/*
 * Loads a page of orders and runs per-order actions for the list screen, each through the injected
 * ApiClient as an RxJava call. Every request is subscribed on the IO scheduler, observed on the
 * Android main thread and registered with addSubscription. Each callback forwards to the attached
 * OrderListView only if one is set. Errors reach showError with a Chinese label naming the action,
 * and onCompleted does nothing.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.view2.DetailMineView;
import com.torranor.material.module.mine.view2.OrderListView;
import com.torranor.material.network.bean.OrderList;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPresenter extends BasePresenter<OrderListView>
        implements DetailMineView<OrderListView> {

    /**
     * Assigned once by the constructor and used by all four request methods.
     */
    private ApiClient api;

    public OrderPresenter(ApiClient api) {
        this.api = api;
    }

    /**
     * type, keyword, page and size go to getOrderList unchanged and with no validation here, so
     * any paging rules are applied by the server.
     */
    public void loadOrderList(int type, String keyword, int page, int size) {
        addSubscription(api.getOrderList(type, keyword, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderList>() {
                    // Empty, so the list view gets no completion callback, unlike the recharge
                    // screen.
                    @Override
                    public void onCompleted() {

                    }

                    // An error ends the stream and RxJava then skips onCompleted, so the view sees
                    // only showError.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("订单列表", e);
                        }
                    }

                    @Override
                    public void onNext(OrderList orderList) {
                        // The whole OrderList goes to dealOrderList; this presenter keeps no list
                        // state between pages.
                        if (view != null) {
                            view.dealOrderList(orderList);
                        }
                    }
                }));
    }

    /**
     * 确认收货
     */
    public void confirmReceive(final String id) {
        // Sends id through api.payOrder; the BaseBean goes to dealConfirmReceive.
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
     * 再来一单
     */
    public void reorder(final String id) {
        // Sends id through api.confirmReceipt and forwards the BaseBean to dealOrderAction.
        addSubscription(api.confirmReceipt(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("再来一单", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean info) {
                        if (view != null) {
                            view.dealOrderAction(info);
                        }
                    }
                }));
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final String id) {
        // Sends id through api.deleteOrder; dealCancelOrder receives the BaseBean.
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

                    @Override
                    public void onNext(BaseBean info) {
                        if (view != null) {
                            view.dealCancelOrder(info);
                        }
                    }
                }));
    }
}
