/*
 * Fetches the startup guidance content for a device and loads a user's profile, each as a separate
 * asynchronous request whose result is pushed to the attached GuidanceView. Each method builds a
 * chain that runs the request on the RxJava IO scheduler, delivers callbacks on the Android main
 * thread, and hands the subscription to addSubscription from BasePresenter. The view field comes
 * from BasePresenter and may be null, so every callback that touches it checks it first.
 */
package com.torranor.material.module.home.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.module.home.view2.GuidanceBaseView;
import com.torranor.material.module.home.view2.GuidanceView;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.GuidanceData;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.ValueUtils;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuidancePresenter extends BasePresenter<GuidanceView> implements GuidanceBaseView<GuidanceView> {

    /**
     * Client used for both requests; set in the constructor and not reassigned in this class.
     */
    private ApiClient api;

    public GuidancePresenter(ApiClient apiClient){
        this.api = apiClient;
    }

    /*
    获取App首页引导内容
     */
    public void loadGuidance(String device){
        // A new request is built on every call, and nothing in this method cancels an earlier one.
        addSubscription(api.getGuidance(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuidanceData>() {
                    @Override
                    public void onNext(GuidanceData guidanceData) {
                        if(view != null){
                            view.showGuidance(guidanceData);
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
                        // A failure here shows no error message: it is posted to the crash
                        // reporter and the view gets toMain as its fallback. Because onCompleted
                        // does not run after onError, complete is not called on this path.
                        CrashReport.postCatchedException(e);
                        if(view != null){
                            view.toMain();
                        }
                    }
                })
        );
    }

    /*
    获取用户信息
     */
    public void loadUserInfo(int userId){
        // Uses the same threading as loadGuidance, but a failure goes to showError with a label
        // naming the operation instead of to the crash reporter.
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

                    // Completion is not forwarded, so the view gets no complete callback for the
                    // profile request.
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

}
