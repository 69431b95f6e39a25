/*
 * Runs the order-confirmation requests: account-period submission, default address, freight, order
 * calculation and order creation. Each method sends one ApiClient call on the io scheduler and
 * observes on the Android main thread. It registers the subscription with addSubscription and
 * forwards the single reply to the matching OrderView deal method, or the error to showError with
 * a short label. No method reports completion, and none keeps state apart from api and view.
 * Because the requests run independently, their results arrive in whatever order the server
 * answers.
 */
package com.torranor.material.app.pay.presenter;

import com.torranor.material.app.pay.view.OrderView;
import com.torranor.material.app.pay.view.TypedOrderView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.CalculateOrder;
import com.torranor.material.network.bean.CreateOrder;
import com.torranor.material.network.bean.Freight;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.api.ApiClient;

import java.util.List;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 订单
 * </pre>
 */
public class OrderPresenter extends BasePresenter<OrderView> implements TypedOrderView<OrderView> {

    /**
     * Supplied by the constructor and used by every request method; it must be non-null when any
     * of them runs.
     */
    public ApiClient api;

    public OrderPresenter(ApiClient apiClient) {
        this.api = apiClient;
    }

    /**
     * 账期确认订单
     */
    public void submitAccountPeriodOrder(String orderId) {
        // orderId is passed unchanged, and the BaseBean reply is handed to
        // dealSelectAccountPeriod.
        addSubscription(api.cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    // Completion is ignored; the reply is fully handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    // view is checked first so that a failure arriving while no view is attached
                    // is dropped instead of throwing.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("提交账期订单", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseResponse) {
                        if (view != null) {
                            view.dealSelectAccountPeriod(baseResponse);
                        }
                    }
                }));
    }

    /**
     * 获取收货地址
     */
    public void loadAddressList() {
        // Takes no arguments: it requests getDefaultAddress, and the single Address reply goes to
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
                            view.showError("查询地址", e);
                        }
                    }

                    @Override
                    public void onNext(Address address) {
                        if (view != null) {
                            view.dealAddressList(address);
                        }
                    }
                }));
    }

    /**
     * 查询运费
     */
    public void loadFreight(String id) {
        // id is forwarded as a String to getFreight, and the Freight reply goes to dealFreight.
        addSubscription(api.getFreight(id)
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
     * 生成提交订单
     **/
    public void createOrder(String addressId, int shipType, String shipTime, int couponId, String couponOther, List<OrderProductList> orderList, String remark,
                            String taxTitle, String taxNo, int payType, int useBalance, int isViewPeriod, int inviterId) {
        // All thirteen arguments are forwarded by position to api.createOrder, so a new parameter
        // must go in the same place on both sides. Swapping two ints, such as shipType and
        // payType, would compile but send the wrong values.
        addSubscription(api.createOrder(addressId, shipType, shipTime, couponId, couponOther, orderList, remark, taxTitle, taxNo, payType, useBalance, isViewPeriod, inviterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateOrder>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("生成订单", e);
                        }
                    }

                    @Override
                    public void onNext(CreateOrder createOrder) {
                        if (view != null) {
                            view.dealCreateOrder(createOrder);
                        }
                    }
                }));
    }

    /**
     * 计算订单
     **/
    public void calculateOrder(String addressId, int shipType, String shipTime, int couponId, String couponOther, List<OrderProductList> orderList, String remark,
                               String taxTitle, String taxNo, int payType, int useBalance, int isViewPeriod) {
        // Takes the same inputs as createOrder except inviterId, twelve in all, forwarded in the
        // same order to api.calculateOrder. The CalculateOrder reply goes to dealCalculateOrder.
        addSubscription(api.calculateOrder(addressId, shipType, shipTime, couponId, couponOther, orderList, remark, taxTitle, taxNo, payType, useBalance, isViewPeriod)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CalculateOrder>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("计算订单", e);
                        }
                    }

                    @Override
                    public void onNext(CalculateOrder calculateOrder) {
                        if (view != null) {
                            view.dealCalculateOrder(calculateOrder);
                        }
                    }
                }));
    }

}
