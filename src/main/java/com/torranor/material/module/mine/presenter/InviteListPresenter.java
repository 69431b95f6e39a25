/*
 * Loads one page of the invite list for a given type through ApiClient on an IO thread. The
 * InviteListBean, or the error, goes to the attached view on the main thread.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.view2.InviteListView;
import com.torranor.material.module.mine.view2.RecordMineView;
import com.torranor.material.network.bean.InviteListBean;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteListPresenter extends BasePresenter<InviteListView> implements RecordMineView<InviteListView> {

    private ApiClient apiService;

    public InviteListPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    /**
     * type, pageNum and pageSize pass to getInviteList unchanged, and the caller tracks which page
     * comes next.
     */
    public void loadInviteList(int type, int pageNum, int pageSize) {
        addSubscription(apiService.getInviteList(type, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InviteListBean>() {
                    // Completion is ignored, so the view hears only onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null view means none is attached, and the error is then dropped.
                        if (view != null){
                            view.showError("邀请好友列表",e);
                        }
                    }

                    @Override
                    public void onNext(InviteListBean response) {
                        if (view != null){
                            view.dealInviteList(response);
                        }
                    }
                }));

    }
}
