/*
 * Drives registration with three requests: sending an SMS code, checking a code for a phone number
 * and submitting the registration. Each is one ApiClient call on the io scheduler with callbacks
 * on the Android main thread, and its subscription is handed to BasePresenter's addSubscription.
 * Results are routed to dealAuthCode, dealCheckMsgCode or dealRegister, and failures go to
 * showError with a label, each only when a view is attached. Code sending and registration forward
 * completion as complete(). checkMsgCode does not, so its caller sees only the BaseBean result or
 * an error.
 */
package com.torranor.material.account.presenter;

import com.torranor.material.account.contract.RegisterPresenterContract;
import com.torranor.material.account.contract.RegisterView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.ValueUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<RegisterView>
        implements RegisterPresenterContract<RegisterView> {

    /**
     * Client injected via the constructor and shared by all three requests.
     */
    private ApiClient apiService;

    public RegisterPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }


    //注册
    public void register(String mobile, String verficakey, String workNum, String password,
                         String type, String name) {
        // The six arguments are forwarded unchanged and in this order to register. Nothing is
        // checked locally, so any checks on mobile, code or password must happen before this call
        // or on the server.
        addSubscription(
                apiService.register(mobile, verficakey, workNum, password, type, name)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserData>() {
                            @Override
                            public void onCompleted() {
                                // Runs only after a successful finish, since RxJava never calls
                                // both onCompleted and onError for one subscription.
                                view.complete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("注册", e);
                                }
                            }

                            @Override
                            public void onNext(UserData userData) {
                                if (view != null) {
                                    view.dealRegister(userData);
                                }
                            }
                        })
        );
    }

    //短信验证码
    public void sendAuthCode(final String type, final String mobile) {
        // type and mobile are passed to sendSmsCode in that order.
        addSubscription(
                apiService.sendSmsCode(type, mobile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<MsgCode>() {
                            @Override
                            public void onCompleted() {
                                view.complete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Each request reports errors under its own label, so the view can
                                // tell a failed code request from a failed registration in
                                // showError.
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("注册-验证码", e);
                                }
                            }

                            @Override
                            public void onNext(MsgCode msgCode) {
                                if (view != null) {
                                    view.dealAuthCode(msgCode);
                                }
                            }
                        })
        );
    }

    //验证原手机号
    public void checkMsgCode(String type, final String phone, String authCode) {
        // The verification outcome arrives as a plain BaseBean and is handed unchanged to
        // dealCheckMsgCode. The presenter does not inspect it, so interpreting the result is left
        // entirely to the view.
        addSubscription(
                apiService.verifySmsCode(type, phone, authCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("验证原手机号", e);
                                }
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (view != null) {
                                    view.dealCheckMsgCode(baseBean);
                                }
                            }
                        })
        );
    }

}
