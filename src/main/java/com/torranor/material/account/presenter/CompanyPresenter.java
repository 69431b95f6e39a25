/*
 * Drives the company screen: each public method starts one ApiClient request, runs it on the
 * RxJava io scheduler and delivers the outcome on the Android main thread to the attached
 * CompanyView. The view field and addSubscription come from BasePresenter, and each subscription
 * is handed to addSubscription. Results go to dealUploadData or dealUserInfo and failures go to
 * showError with an operation label. Each of these callbacks first checks that a view is attached.
 * Completion is ignored, so the view never receives complete() from this presenter.
 */
package com.torranor.material.account.presenter;

import com.torranor.material.account.contract.CompanyPresenterContract;
import com.torranor.material.account.contract.CompanyView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.UploadCompanyImage;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.ValueUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyPresenter extends BasePresenter<CompanyView>
        implements CompanyPresenterContract<CompanyView> {

    /**
     * Client given at construction; both requests in this class go through it.
     */
    private ApiClient apiService;

    public CompanyPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    //企业资质
    public void uploadCompanyImage(String path, int source) {
        // subscribeOn puts the request itself on the io scheduler, while observeOn moves the
        // callbacks below to the main thread, where the view may safely touch its widgets.
        addSubscription(
                apiService.uploadCompanyImage(path, source)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UploadCompanyImage>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A view may be detached by the time the response arrives, so the
                                // error is dropped rather than shown when none is attached.
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("上传企业资质", e);
                                }
                            }

                            @Override
                            public void onNext(final UploadCompanyImage uploadCompanyImage) {
                                if (view != null) {
                                    view.dealUploadData(uploadCompanyImage);
                                }
                            }
                        })
        );
    }

    public void loadUserInfo(int userId) {
        addSubscription(
                apiService.getUserById(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserData>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("查询用户信息", e);
                                }
                            }

                            @Override
                            public void onNext(UserData userData) {

                                if (view != null) {
                                    view.dealUserInfo(userData);
                                }
                            }
                        })
        );

    }

}
