/*
 * Drives the login screen with two ApiClient requests: one asks for an SMS verification code and
 * one performs the login. Both use the same RxJava pipeline: the request runs on the io scheduler,
 * callbacks arrive on the Android main thread and the subscription is passed to BasePresenter's
 * addSubscription. Results go to dealCodeInfo or dealLoginInfo and failures go to showError with a
 * label, each only when a view is attached. Unlike CompanyPresenter, successful completion is
 * forwarded to the view as complete().
 */
package com.torranor.material.account.presenter;

import com.torranor.material.account.contract.LoginPresenterContract;
import com.torranor.material.account.contract.LoginView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.ValueUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登陆Presenter实现类
 */

public class LoginPresenter extends BasePresenter<LoginView>
        implements LoginPresenterContract<LoginView> {

    /**
     * Client supplied through the constructor, as LoginPresenterFactory does.
     */
    private ApiClient apiService;

    public LoginPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    //获取验证码
    public void getVerficationCode(String mobile, String type) {
        // Requests an SMS verification code, passing mobile then type to sendSmsCode. Work runs
        // on io and results arrive on the main thread.
        addSubscription(
                apiService.sendSmsCode(mobile, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<MsgCode>() {
                            @Override
                            public void onCompleted() {
                                // RxJava never calls both onCompleted and onError for one
                                // subscription, so complete() is reached only when the request
                                // finished without error. After a failure the view gets showError
                                // instead.
                                view.complete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("获取短信验证码", e);
                                }
                            }

                            @Override
                            public void onNext(MsgCode msgCode) {
                                if (view != null) {
                                    view.dealCodeInfo(msgCode);
                                }
                            }
                        })
        );
    }

    //登录
    public void login(String mobile, String verficakey, String workNum, String password, String type) {
        // All five arguments pass straight through in the order received. The presenter does no
        // validation, so empty or null strings reach the API as given.
        addSubscription(
                apiService.login(mobile, verficakey, workNum, password, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserData>() {
                            @Override
                            public void onCompleted() {
                                view.complete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("登录", e);
                                }
                            }

                            @Override
                            public void onNext(UserData userData) {
                                if (view != null) {
                                    view.dealLoginInfo(userData);
                                }
                            }
                        })
        );
    }

}
