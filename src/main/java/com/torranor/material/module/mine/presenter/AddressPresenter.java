/*
 * Sends add, update and delete requests for a user address through ApiClient. Each request runs on
 * an IO thread and reports back on the main thread to the attached view, through that operation's
 * own deal method or through showError with a label naming the operation. Subscriptions go to
 * addSubscription in BasePresenter.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.view2.AddressView;
import com.torranor.material.module.mine.view2.TypedMineView;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressPresenter extends BasePresenter<AddressView> implements TypedMineView<AddressView> {

    private ApiClient apiService;

    public AddressPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    /**
     * The four region ids and the default flag go to the server unchanged. No field is checked
     * here, so empty names or phones reach the request as given.
     */
    public void addAddress(String name, String phone, int provinceId, int cityId, int areaId, int streetId, String address, String defaultFlag) {
        addSubscription(apiService.addAddress(name, phone, provinceId, cityId, areaId, streetId, address, defaultFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    // onCompleted is empty in all three requests, so the view hears only a reply
                    // or an error.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null view means none is attached, and the error is then dropped with
                        // no retry.
                        if (view != null){
                            view.showError("新增地址",e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        // The BaseBean is handed over as is, and whether it marks success is left
                        // to the view.
                        if (view != null){
                            view.dealAddAddress(response);
                        }
                    }
                }));
    }

    /**
     * Takes the same fields as addAddress plus recordId, which is passed first to updateAddress.
     */
    public void updateAddress(String recordId, String name, String phone, int provinceId, int cityId, int areaId, int streetId,String address,String defaultFlag) {
        addSubscription(apiService.updateAddress(recordId, name, phone, provinceId, cityId, areaId, streetId, address, defaultFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null){
                            view.showError("更新地址",e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        if (view != null){
                            view.dealUpdateAddress(response);
                        }
                    }
                }));

    }

    /**
     * Only the address id is sent, and dealDeleteAddress receives the server's BaseBean reply.
     */
    public void deleteAddress(String addressId) {
        addSubscription(apiService.deleteAddress(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null){
                            view.showError("删除地址",e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        if (view != null){
                            view.dealDeleteAddress(response);
                        }
                    }
                }));
    }
}
