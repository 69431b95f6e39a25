/*
 * Drives the main screen's background requests: binding the push client id to an account, and
 * loading the user profile, the activity popup banner, the cart total and the latest app version.
 * Each method builds a request from the injected ApiClient, runs it on the IO scheduler, switches
 * callbacks to the Android main thread and registers the subscription with addSubscription from
 * BasePresenter. Results flow to the matching MainView callbacks. The methods keep no state
 * between them apart from the api client and the inherited view, which is null-checked before
 * every use.
 */
package com.torranor.material.module.home.presenter;

import com.torranor.material.BaseApplication;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.module.home.view2.MainBaseView;
import com.torranor.material.module.home.view2.MainView;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.network.bean.CarTotalBean;
import com.torranor.material.network.bean.UpdateData;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.ValueUtils;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainView> implements MainBaseView<MainView> {

    /**
     * Single client for all five requests, set in the constructor.
     */
    private ApiClient api;

    public MainPresenter(ApiClient apiClient){
        this.api = apiClient;
    }

    /**
     * 账户与推送设备号绑定
     */
    public void bindPushClient(int accountId){
        // The client id is read on the calling thread before the request starts, not on the IO
        // scheduler, and is passed straight to bindPushId.
        String clientid = PushManager.getInstance().getClientid(BaseApplication.getInstance());
        addSubscription(api.bindPushId(accountId,clientid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            // Binding is fire and forget: the response and completion are ignored,
                            // and a failure is only posted to the crash reporter and never reaches
                            // the view.
                            @Override
                            public void onError(Throwable e) {
                                CrashReport.postCatchedException(e);
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {

                            }
                        })
        );
    }

    /*
    获取用户信息
     */
    public void loadUserInfo(int userId){
        // Same profile request as in the other presenters; the result goes to dealUserInfo, and
        // completion is not forwarded, so complete is not called for it.
        addSubscription(api.getUserById(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserData>() {
                    @Override
                    public void onNext(UserData userData) {
                        if(view != null){
                            view.dealUserInfo(userData);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ValueUtils.isNotNull(view)){
                            view.showError("查询用户信息", e);
                        }
                    }
                })
        );
    }

    /*
    获取首页弹窗图片
     */
    public void loadActivityPopup(){
        // Popup data comes from getBanners, a different call from the getBannerItems list used by
        // RecommendPresenter.
        addSubscription(api.getBanners()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Banner>() {
                            @Override
                            public void onNext(Banner banner) {
                                if(view != null){
                                    view.dealActivityPopup(banner);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                if(view != null){
                                    // Completion is forwarded here, so complete follows the popup
                                    // data. On failure onCompleted does not run, so showError is
                                    // the view's only terminal callback.
                                    view.complete();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(ValueUtils.isNotNull(view)){
                                    // The label tells which request failed, because several
                                    // requests in this class report through the same showError
                                    // callback.
                                    view.showError("Banner:", e);
                                }
                            }
                        })
        );

    }

    /*
    获取购物车总额
     */
    public void loadCartTotal(){
        // Only data and errors reach the view for the cart total, so a view waiting on complete
        // would not receive one for this call.
        addSubscription(api.getCartTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarTotalBean>() {
                    @Override
                    public void onNext(CarTotalBean data) {
                        if(view != null){
                            view.dealCartTotal(data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ValueUtils.isNotNull(view)){
                            view.showError("查询购物车总额", e);
                        }
                    }
                })
        );
    }

    /*
    获取App最新版本信息
     */
    public void loadNewVersion(){
        // The version check forwards UpdateData to dealNewVersion and calls complete on success,
        // the same pattern as loadActivityPopup.
        addSubscription(api.getAppUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateData>() {
                    @Override
                    public void onNext(UpdateData data) {
                        if(view != null){
                            view.dealNewVersion(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(view != null){
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ValueUtils.isNotNull(view)){
                            view.showError("版本更新", e);
                        }
                    }
                })
        );
    }

}
