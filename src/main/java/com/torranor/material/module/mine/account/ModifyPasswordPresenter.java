/*
 * Drives a password reset for a PasswordView. sendCode requests an SMS code for the number, and
 * modifyPassword submits the number and two password values through resetPassword. Both run on the
 * io scheduler, deliver on the main thread and are registered through addSubscription. Replies go
 * to dealMsgCode or dealModifyPassword and errors go to showError with a label. When either stream
 * finishes successfully, view.complete() is also called.
 */
package com.torranor.material.module.mine.account;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.contract.PasswordPresenter;
import com.torranor.material.module.mine.contract.PasswordView;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.util.ValueUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPasswordPresenter extends BasePresenter<PasswordView> implements PasswordPresenter<PasswordView> {

    private ApiClient model;

    public ModifyPasswordPresenter(ApiClient apiClient) {
        model = apiClient;
    }

    @Override
    public void sendCode(String mobile, String mobileCc) {
        addSubscription(
                model.sendSmsCode(mobile, mobileCc)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<MsgCode>() {

                            @Override
                            public void onCompleted() {
                                // Under RxJava's contract onCompleted follows onNext only on
                                // success, and a failed stream ends in onError instead, so
                                // complete() is not called after an error.
                                view.complete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // With no view attached, the error is discarded.
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("修改密码-验证码", e);
                                }
                            }

                            @Override
                            public void onNext(MsgCode msgCode) {
                                if (view != null) {
                                    view.dealMsgCode(msgCode);
                                }
                            }

                        })
        );
    }

    @Override
    public void modifyPassword(String mobile, String mobileCc, String password1, String password2) {
        addSubscription(
                model.resetPassword(mobile, mobileCc, password1, password2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {
                                // Runs after dealModifyPassword for a successful reply, so the
                                // view sees the result before it is told the request finished.
                                view.complete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("修改密码（手机号）", e);
                                }
                            }

                            @Override
                            public void onNext(BaseBean s) {
                                if (view != null) {
                                    view.dealModifyPassword(s);
                                }
                            }
                        })
        );
    }
}
