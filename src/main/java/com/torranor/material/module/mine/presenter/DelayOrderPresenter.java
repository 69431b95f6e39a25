/*
 * Fetches one page of delay orders through ApiClient on an IO thread. The DelayOrderInfo result,
 * or the error, goes to the attached view on the main thread.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.view2.DelayOrderView;
import com.torranor.material.module.mine.view2.StateMineView;
import com.torranor.material.network.bean.DelayOrderInfo;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DelayOrderPresenter extends BasePresenter<DelayOrderView> implements StateMineView<DelayOrderView> {

    private ApiClient apiService;

    public DelayOrderPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    /**
     * pageNum and pageSize go to getDelayOrders unchanged, so the caller owns the page counting.
     */
    public void loadDelayOrderInfo(int pageNum, int pageSize) {
        addSubscription(apiService.getDelayOrders(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DelayOrderInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no view attached the error is dropped.
                        if (view != null){
                            view.showError("用户帐期订单详情",e);
                        }
                    }

                    @Override
                    public void onNext(DelayOrderInfo response) {
                        // Each reply is handed over whole, and merging pages is left to the view.
                        if (view != null) {
                            view.dealDelayOrderInfo(response);
                        }
                    }
                }));
    }

}
