/*
 * Loads coupons of one type through ApiClient on an IO thread. On the main thread it delivers each
 * result, then a completion signal, to the attached view.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.view2.CouponView;
import com.torranor.material.module.mine.view2.DataMineView;
import com.torranor.material.network.bean.Coupon;
import com.torranor.material.util.ValueUtils;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponPresenter extends BasePresenter<CouponView> implements DataMineView<CouponView> {

    private ApiClient apiService;

    public CouponPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }
    /**
     * type is sent to getCoupons as given, with no check here.
     */
    public void queryCoupon(int type){
        addSubscription(apiService.getCoupons(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Coupon>() {
                    @Override
                    public void onCompleted() {
                        // complete fires only after a normal finish. RxJava never sends
                        // onCompleted after onError, so on failure the view gets showError alone.
                        if (ValueUtils.isNotNull(view)){
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ValueUtils.isNotNull(view)){
                            view.showError("查询优惠券",e);
                        }
                    }

                    @Override
                    public void onNext(Coupon response) {
                        if (ValueUtils.isNotNull(view)){
                            // Each emitted Coupon reaches dealCoupon before complete is called.
                            view.dealCoupon(response);
                        }
                    }

                }));
    }
}
