/*
 * Loads the recommendation feed and the banner list for the recommend view. Both methods run their
 * request on the IO scheduler, deliver callbacks on the Android main thread and hand the
 * subscription to addSubscription from BasePresenter. Results go to showRecommend and
 * dealBannerList respectively, and failures go to showError with a label naming the source. The
 * two loads are independent and each calls complete on success, so a view that starts both
 * receives complete twice.
 */
package com.torranor.material.module.home.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.module.home.view2.RecommendBaseView;
import com.torranor.material.module.home.view2.RecommendView;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.network.bean.Recommend;
import com.torranor.material.util.ValueUtils;

import rx.Subscriber;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendPresenter extends BasePresenter<RecommendView> implements RecommendBaseView<RecommendView> {

    /**
     * Public and non-final, unlike the private field in GuidancePresenter and MainPresenter, so
     * code outside the class can replace the client after construction.
     */
    public ApiClient api;

    public RecommendPresenter(ApiClient api) {
        this.api = api;
    }

    /*
    获取推荐商品
     */
    public void loadRecommend(){
        addSubscription(api.getRecommendations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Recommend>() {
                    @Override
                    public void onNext(Recommend recommend) {
                        if(view != null){
                            view.showRecommend(recommend);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ValueUtils.isNotNull(view)){
                            view.showError("推荐", e);
                        }
                    }
                })
        );

    }

    /*
    获取Banner列表
     */
    public void loadBanner(){
        // Banners come from getBannerItems, a different call from the getBanners request
        // MainPresenter uses for its popup.
        addSubscription(api.getBannerItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Banner>() {
                    @Override
                    public void onNext(Banner banner) {
                        if(view != null){
                            view.dealBannerList(banner);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ValueUtils.isNotNull(view)){
                            view.showError("Banner:", e);
                        }
                    }
                })
        );

    }

}
