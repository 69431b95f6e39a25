/*
 * Presenter that loads one page of product evaluations. loadEvaluates forwards its four arguments
 * to ApiClient.getEvaluations and runs the request on the IO scheduler. On the main thread it
 * hands the Evaluate result to EvaluateView.dealEvaluate, or a labelled error to showError.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.app.shop.view.EvaluatePresenter;
import com.torranor.material.app.shop.view.EvaluateView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.Evaluate;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评论
 */

public class EvaluatePresenterImpl extends BasePresenter<EvaluateView> implements EvaluatePresenter<EvaluateView> {

    private ApiClient api;

    public EvaluatePresenterImpl(ApiClient api) {
        this.api = api;
    }

    /**
     * The presenter keeps no page counter, so a caller that wants the next page passes the next
     * pageNum itself. Each page arrives in its own dealEvaluate call, and calls that overlap can
     * complete in any order.
     */
    public void loadEvaluates(int productId, int pageNum, int pageSize, int starLevel) {
        addSubscription(api.getEvaluations(productId, pageNum, pageSize, starLevel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Evaluate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("评论列表", e);
                        }
                    }

                    @Override
                    public void onNext(Evaluate evaluates) {
                        if (view != null) {
                            view.dealEvaluate(evaluates);
                        }
                    }
                }));
    }
}
