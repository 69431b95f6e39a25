/*
 * Loads home banners and integral tasks through ApiClient and hands each result to the attached
 * BannerTaskView. Both loads take the same path: the request runs on the io scheduler, the
 * callbacks come back on the main thread, and the subscription is registered with addSubscription
 * from BasePresenter. The two loads are independent and share only api and the inherited view
 * field, so they can start in either order, and each one that completes calls view.complete()
 * once.
 */
package com.torranor.material.module.integral.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.module.integral.contract.BannerTaskView;
import com.torranor.material.module.integral.contract.TaskPresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.network.bean.IntegralTaskBean;
import com.torranor.material.util.ValueUtils;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerTaskPresenter extends BasePresenter<BannerTaskView> implements TaskPresenter<BannerTaskView> {

    private ApiClient api;

    public BannerTaskPresenter(ApiClient api) {
        this.api = api;
    }

    public void loadBanners() {
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so the view can be touched there.
        addSubscription(api.getHomeBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Banner>() {
                    // In RxJava 1, onCompleted runs only after a successful stream, and onError
                    // and onCompleted never both run, so a failed load never reaches complete().
                    @Override public void onCompleted() {
                        view.complete();
                    }

                    @Override public void onError(Throwable e) {
                        // When no view is attached by the time the response arrives, the error or
                        // data is dropped rather than delivered.
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("积分Banner:", e);
                        }
                    }

                    @Override public void onNext(Banner banner) {
                        if (view != null) {
                            view.dealBannerList(banner);
                        }
                    }
                }));
    }

    public void loadIntegralTasks() {
        addSubscription(api.getIntegralTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IntegralTaskBean>() {
                    // As with the banners, a load that succeeds signals complete(), which gives
                    // one such call for each of the two loads.
                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ValueUtils.isNotNull(view)) {
                            view.showError("积分任务:", e);
                        }
                    }

                    @Override
                    public void onNext(IntegralTaskBean bean) {
                        if (view != null) {
                            view.dealIntegralTask(bean);
                        }
                    }
                })
        );
    }

}
