/*
 * Drives the recharge screen: converts an amount with the calculator endpoint, fetches the cheer
 * list and requests two kinds of recharge order. Each method issues one ApiClient call on the IO
 * scheduler, observes on the Android main thread and registers it through addSubscription.
 * Callbacks reach the RechargeView only when ValueUtils.isNotNull(view) passes. onNext hands over
 * the typed result, onError calls showError with a Chinese label, and onCompleted calls
 * complete().
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.view2.EntryMineView;
import com.torranor.material.module.mine.view2.RechargeView;
import com.torranor.material.network.bean.CalculatorResult;
import com.torranor.material.network.bean.CheerListBean;
import com.torranor.material.network.bean.CheerRechargeOrder;
import com.torranor.material.util.ValueUtils;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargePresenter extends BasePresenter<RechargeView>
        implements EntryMineView<RechargeView> {

    /**
     * Held from construction; all four requests share it.
     */
    private ApiClient api;

    public RechargePresenter(ApiClient api) {
        this.api = api;
    }

    /**
     * 计算器换算
     */
    public void calculate(String amount) {
        // amount is sent as a string with no parsing here; the server does the conversion, and the
        // CalculatorResult is passed on untouched.
        addSubscription(api.calculateAmount(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CalculatorResult>() {
                    // Under the RxJava contract, onCompleted follows a successful stream and never
                    // follows onError. On success the view sees dealCalculateResult and then
                    // complete(); on failure it gets only showError, and complete() is not called.
                    @Override
                    public void onCompleted() {
                        // The check is repeated in each callback because the view field is read at
                        // delivery time, not captured when the request starts.
                        if (ValueUtils.isNotNull(view)) {
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("计算器换算", e);
                        }
                    }

                    @Override
                    public void onNext(CalculatorResult result) {
                        if (ValueUtils.isNotNull(view)) {
                            view.dealCalculateResult(result);
                        }
                    }
                }));
    }

    /**
     * 加量包列表
     */
    public void loadCheerList() {
        // Takes no arguments; the CheerListBean from getCheerList goes to dealCheerListResult.
        addSubscription(api.getCheerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheerListBean>() {
                    @Override
                    public void onCompleted() {
                        if (ValueUtils.isNotNull(view)) {
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("获取加量包列表", e);
                        }
                    }

                    @Override
                    public void onNext(CheerListBean listBean) {
                        if (ValueUtils.isNotNull(view)) {
                            view.dealCheerListResult(listBean);
                        }
                    }
                }));
    }

    /**
     * 加量包充值订单
     */
    public void loadCheerRechargeOrder(String amount) {
        // Uses getCheerRecharge and reports through dealRechargeCheerOrderResult.
        addSubscription(api.getCheerRecharge(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheerRechargeOrder>() {
                    @Override
                    public void onCompleted() {
                        if (ValueUtils.isNotNull(view)) {
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("获取加量包充值订单号", e);
                        }
                    }

                    // loadRechargeOrder returns the same result type, so the two requests are told
                    // apart only by which view callback fires.
                    @Override
                    public void onNext(CheerRechargeOrder rechargeOrderResult) {
                        if (ValueUtils.isNotNull(view)) {
                            view.dealRechargeCheerOrderResult(rechargeOrderResult);
                        }
                    }
                }));
    }

    /**
     * 充值订单号
     */
    public void loadRechargeOrder(String amount) {
        // Calls createCheerRechargeOrder, not getCheerRecharge, and reports to
        // dealRechargeOrderResult with its own error label.
        addSubscription(api.createCheerRechargeOrder(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheerRechargeOrder>() {
                    @Override
                    public void onCompleted() {
                        if (ValueUtils.isNotNull(view)) {
                            // All four requests share complete(), so when two requests run at once
                            // the view cannot tell from it which one finished.
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("获取充值订单号", e);
                        }
                    }

                    @Override
                    public void onNext(CheerRechargeOrder rechargeOrderResult) {
                        if (ValueUtils.isNotNull(view)) {
                            view.dealRechargeOrderResult(rechargeOrderResult);
                        }
                    }
                }));
    }
}
