/*
 * Runs the logout request for a LogoutView. logout() subscribes to model.getAppConfig on the io
 * scheduler and observes on the main thread. The BaseBean reply goes to dealLogout and any error
 * goes to showError under a label. The subscription is registered through addSubscription from
 * BasePresenter.
 */
package com.torranor.material.module.mine.account;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.contract.LogoutView;
import com.torranor.material.util.ValueUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoutPresenter extends BasePresenter<LogoutView> implements com.torranor.material.module.mine.contract.LogoutPresenter<LogoutView> {

    private ApiClient model;

    public LogoutPresenter(ApiClient apiClient) {
        model = apiClient;
    }

    @Override
    public void logout() {
        // The request issued here is getAppConfig, and its BaseBean response is what dealLogout
        // receives.
        addSubscription(model.getAppConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are dropped when no view is attached.
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("退出", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean s) {
                        if (view != null) {
                            view.dealLogout(s);
                        }
                    }
                })
        );
    }
}
