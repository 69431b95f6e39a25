/*
 * Sends a nickname change for a NicknameView. updateNickname calls updateNickName on the io
 * scheduler and delivers on the main thread. The reply goes to dealUpdateNcikName and errors go to
 * showError. When the stream completes without error, view.complete() is called. The subscription
 * is registered through addSubscription.
 */
package com.torranor.material.module.mine.account;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.contract.NicknameView;
import com.torranor.material.util.ValueUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NicknamePresenter extends BasePresenter<NicknameView> implements com.torranor.material.module.mine.contract.NicknamePresenter<NicknameView> {

    private ApiClient model;

    public NicknamePresenter(ApiClient apiClient) {
        model = apiClient;
    }

    @Override
    public void updateNickname(String nickName) {
        // The nickname is sent exactly as given, with no trimming, length check or empty check in
        // this method.
        addSubscription(
                model.updateNickName(nickName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {
                                // Reached only after a successful stream, following
                                // dealUpdateNcikName; an error ends the stream in onError instead.
                                view.complete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are not reported when no view is attached.
                                if (ValueUtils.isNotNull(view)) {
                                    view.showError("修改昵称", e);
                                }
                            }

                            @Override
                            public void onNext(BaseBean s) {
                                if (view != null) {
                                    view.dealUpdateNcikName(s);
                                }
                            }
                        })
        );
    }
}
