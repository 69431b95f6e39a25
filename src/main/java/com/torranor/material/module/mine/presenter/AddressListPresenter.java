/*
 * Fetches the default address on an IO thread and hands the single Address, or the error, to the
 * attached view on the main thread. The subscription goes to addSubscription in BasePresenter.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.view2.AddressListView;
import com.torranor.material.module.mine.view2.CollectionMineView;
import com.torranor.material.network.bean.Address;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListPresenter extends BasePresenter<AddressListView> implements CollectionMineView<AddressListView> {

    private ApiClient apiService;

    public AddressListPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    /**
     * Calls getDefaultAddress, so dealAddressList receives one Address object.
     */
    public void loadAddressList() {
        addSubscription(apiService.getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Address>() {
                    // Completion needs no action, so the view hears only onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view field is null when no view is attached, and the error is then
                        // dropped.
                        if (view != null){
                            view.showError("查询地址",e);
                        }
                    }

                    @Override
                    public void onNext(Address response) {
                        if (view != null){
                            view.dealAddressList(response);
                        }
                    }
                }));

    }
}
