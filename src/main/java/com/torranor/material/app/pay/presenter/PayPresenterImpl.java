/*
 * Presenter for the payment screen. Each public method starts one ApiClient request and runs it on
 * RxJava's IO scheduler. The result is delivered on the Android main thread to the PayView held in
 * the view field it shares with BasePresenter. Every subscription is registered through
 * addSubscription. The view is checked before each callback, so a result that arrives while no
 * view is set is dropped. Failures go to view.showError with a short Chinese label naming the
 * operation, and successes go to the matching deal... method. The methods keep no state between
 * them and can be called in any order.
 */
package com.torranor.material.app.pay.presenter;

import com.torranor.material.app.pay.view.PayView;
import com.torranor.material.app.pay.view.TypedPayView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.EffectTime;
import com.torranor.material.network.bean.PayStatus;
import com.torranor.material.network.bean.SelectPayChannel;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.ValueUtils;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenterImpl extends BasePresenter<PayView>
        implements TypedPayView<PayView> {
    /**
     * Client used by every request method. It is public, so other code can read or replace it; if
     * it is null, the first request throws a NullPointerException.
     */
    public ApiClient api;

    /**
     * Only stores the client; no request is made until one of the query methods is called.
     */
    public PayPresenterImpl(ApiClient api) {
        this.api = api;
    }

    // 选择支付方式
    public void selectPayChannel(String type, String paytenancy, String formId) {
        // subscribeOn moves the network call off the calling thread, and observeOn brings onNext
        // and onError back to the main thread, where Android views may be touched. Wrapping the
        // result in addSubscription hands the Subscription to the base presenter.
        addSubscription(api.selectPayChannel(type, paytenancy, formId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelectPayChannel>() {
                    // Completion needs no handling, because each result is handed on in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("选择支付渠道", e);
                        }
                    }

                    @Override
                    public void onNext(SelectPayChannel stringResultBean) {
                        if (view != null) {
                            view.dealSelectPayChannel(stringResultBean);
                        }
                    }
                }));
    }

    /**
     * Same flow as selectPayChannel, but it goes through api.confirmPayChannel (the account-period
     * endpoint). The outcome goes to the same view callbacks.
     */
    public void selectPayChannelByType(String payMethod, String payTradeType, String orderNo) {
        // Failures use the same error label as selectPayChannel, so the user sees the same message
        // whichever endpoint failed.
        addSubscription(api.confirmPayChannel(payMethod, payTradeType, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelectPayChannel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("选择支付渠道", e);
                        }
                    }

                    @Override
                    public void onNext(SelectPayChannel selectPayChannel) {
                        if (view != null) {
                            view.dealSelectPayChannel(selectPayChannel);
                        }
                    }
                }));
    }

    // 查询支付剩余时间
    public void queryEffectTime(String url) {
        // The url is passed unchanged to api.getEffectTime, and the EffectTime that comes back is
        // handed as is to dealEffectTime.
        addSubscription(api.getEffectTime(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EffectTime>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("查询剩余有效时间", e);
                        }
                    }

                    @Override
                    public void onNext(EffectTime effectTime) {
                        if (view != null) {
                            view.dealEffectTime(effectTime);
                        }
                    }
                }));
    }

    //查询支付状态
    public void queryPayStatus(String url) {
        // Each call opens a new subscription. Calling it again before an earlier request finishes
        // runs both at once, and each result reaches dealPayStatus in the order the requests
        // complete.
        addSubscription(api.getPayStatus(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayStatus>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("查询支付状态", e);
                        }
                    }

                    @Override
                    public void onNext(PayStatus payStatus) {
                        if (view != null) {
                            view.dealPayStatus(payStatus);
                        }
                    }
                }));
    }

    /**
     * The numeric id goes unchanged to getUserById, and the UserData result goes to dealUserInfo.
     */
    public void queryUserInfo(int userId) {
        addSubscription(api.getUserById(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This branch guards the view with ValueUtils.isNotNull, while onNext
                        // below uses a plain null check; both test the same view field.
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("查询用户信息", e);
                        }
                    }

                    @Override
                    public void onNext(UserData userData) {
                        if (view != null) {
                            view.dealUserInfo(userData);
                        }
                    }
                }));
    }
}
