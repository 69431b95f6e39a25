/*
 * Fetches integral records through ApiClient and passes them to the attached IntegralListView.
 * type, pageNum and pageSize go to getIntegralList unchanged. The call runs on the io scheduler,
 * the result arrives on the main thread and the subscription goes to addSubscription.
 */
package com.torranor.material.module.integral.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.module.integral.contract.IntegralListPresenter;
import com.torranor.material.module.integral.contract.IntegralListView;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.IntegralListBean;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntegralListPresenterImpl extends BasePresenter<IntegralListView> implements
        IntegralListPresenter<IntegralListView> {

    private ApiClient api;

    public IntegralListPresenterImpl(ApiClient api) {
        this.api = api;
    }

    public void loadIntegralList(int type, int pageNum, int pageSize) {
        // Each call makes its own subscription, so two calls made close together can deliver their
        // beans in either order. Each bean reaches the view with no note of which pageNum it
        // answers.
        addSubscription(api.getIntegralList(type, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IntegralListBean>() {
                    // Empty, so view.complete() is never called here, and the view gets only
                    // dealIntegralList or showError.
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        // A null view means no screen is attached, and the error is dropped.
                        if (view != null) {
                            view.showError("积分流水", e);
                        }
                    }

                    @Override public void onNext(IntegralListBean bean) {
                        if (view != null) {
                            view.dealIntegralList(bean);
                        }
                    }
                }));
    }
}
