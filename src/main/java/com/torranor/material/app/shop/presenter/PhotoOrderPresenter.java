/*
 * Sends an order number to the server through ApiClient.updateHeadImage and reports the outcome to
 * an UploadOrderView. The request runs on the io scheduler, callbacks arrive on the Android main
 * thread and the subscription goes to BasePresenter's addSubscription. Success calls
 * dealUploadOrder with the UserHeadImage response, completion calls complete() and failure calls
 * showError, each only when a view is attached.
 */
package com.torranor.material.app.shop.presenter;

import android.util.Log;

import com.torranor.material.app.shop.view.UploadOrderPresenter;
import com.torranor.material.app.shop.view.UploadOrderView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.UserHeadImage;
import com.torranor.material.util.ValueUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoOrderPresenter extends BasePresenter<UploadOrderView>
        implements UploadOrderPresenter<UploadOrderView> {

    /**
     * Client passed in by the constructor.
     */
    private ApiClient apiService;

    public PhotoOrderPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    //拍照
    public void uploadPhoto(String orderNo) {
        addSubscription(
                apiService.updateHeadImage(orderNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserHeadImage>() {
                            @Override
                            public void onCompleted() {
                                // Completion is forwarded only while a view is attached.
                                if (ValueUtils.isNotNull(view)) {
                                    view.complete();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("拍照下单", e);
                                }
                            }

                            @Override
                            public void onNext(UserHeadImage baseBean) {
                                if (view != null) {

                                    // The data string is written to the error log each time a
                                    // response arrives, before the view sees the response.
                                    Log.e("***********", baseBean.getData());
                                    view.dealUploadOrder(baseBean);
                                }
                            }
                        })
        );
    }
}
