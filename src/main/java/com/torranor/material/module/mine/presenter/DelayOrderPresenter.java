package com.torranor.material.module.mine.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.view2.DelayOrderView;
import com.torranor.material.module.mine.view2.StateMineView;
import com.torranor.material.network.bean.DelayOrderInfo;

public class DelayOrderPresenter extends BasePresenter<DelayOrderView> implements StateMineView<DelayOrderView> {

    private ApiClient apiService;

    public DelayOrderPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    /**
     * Page number and size go to the server unchanged. No paging state is kept in this presenter.
     */
    public void loadDelayOrderInfo(int pageNum, int pageSize) {
        addSubscription(apiService.getDelayOrders(pageNum, pageSize)
                .b(i.s.a_2.c())
                .a(i.l.c.a_2.a())
                .a(new i.e_2<DelayOrderInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With a null view the error is dropped.
                        if (view != null){
                            view.showError("用户帐期订单详情",e);
                        }
                    }

                    @Override
                    public void onNext(DelayOrderInfo response) {
                        // Each response is handed over whole, and completion adds nothing.
                        if (view != null) {
                            view.dealDelayOrderInfo(response);
                        }
                    }
                }));
    }

}
