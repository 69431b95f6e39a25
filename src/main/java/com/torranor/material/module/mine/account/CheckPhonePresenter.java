/*
 * Drives the phone-change flow for a PhoneView: sending an SMS code to the current number,
 * verifying that code, and submitting the new number. Each method builds an ApiClient call,
 * subscribes on the io scheduler, delivers on the Android main thread, and registers the
 * subscription with BasePresenter through addSubscription. Replies go to the matching deal
 * callback on the view, and failures go to showError with a label naming the step. The presenter
 * keeps no state between calls, so it does not enforce that checkCode follows sendCode or that
 * modifyPhone follows checkCode.
 */
package com.torranor.material.module.mine.account;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.contract.PhonePresenter;
import com.torranor.material.module.mine.contract.PhoneView;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.util.ValueUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckPhonePresenter extends BasePresenter<PhoneView> implements PhonePresenter<PhoneView> {

    /**
     * Network client set once by the constructor and shared by all three requests.
     */
    private ApiClient model;

    public CheckPhonePresenter(ApiClient apiClient) {
        model = apiClient;
    }

    @Override
    public void sendCode(String mobile, String mobileCc) {
        // The MsgCode reply is passed unchanged to dealMsgCode, and the subscription is handed to
        // the base class so its lifetime is managed there rather than here.
        addSubscription(
                model.sendSmsCode(mobile, mobileCc)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<MsgCode>() {

                            // Nothing to do on completion, because every UI update happens in
                            // onNext or onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // When no view is attached the error is dropped silently, and
                                // nothing is retried or queued.
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("原手机号验证码", e);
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
    public void checkCode(String mobile, String mobileCc, String verificationCode) {
        // No state is kept from sendCode, so the caller must pass the same number and country code
        // again together with the code the user typed; the BaseBean reply goes to
        // dealCheckMsgCode.
        addSubscription(
                model.verifySmsCode(mobile, mobileCc, verificationCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (ValueUtils.isNotNull(view)) {
                                    // A different label from sendCode lets the view tell which
                                    // step failed.
                                    view.showError("验证原手机号", e);
                                }
                            }

                            @Override
                            public void onNext(BaseBean s) {
                                if (view != null) {
                                    view.dealCheckMsgCode(s);
                                }
                            }
                        })
        );
    }

    @Override
    public void modifyPhone(String mobile, String mobileCc, int countryCodeId) {
        // The new number is submitted through verifyPhoneAuthCode (updatePhone), with
        // countryCodeId as an int next to mobileCc.
        addSubscription(
                model.verifyPhoneAuthCode(mobile, mobileCc, countryCodeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {

                            @Override
                            public void onCompleted() {
                            }

                            // Failures of the final submit reach the view under their own label,
                            // separate from the two verification steps.
                            @Override
                            public void onError(Throwable e) {
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("修改手机号", e);
                                }
                            }

                            @Override
                            public void onNext(BaseBean s) {
                                if (view != null) {
                                    view.dealModifyPhone(s);
                                }
                            }
                        })
        );
    }
}
