/*
 * Handles the user page's requests: updating the avatar URL, fetching order counts, requesting a
 * recharge order for a given wechat id, and loading the user profile. Each method wraps one
 * ApiClient call, runs it on the IO scheduler, delivers callbacks on the Android main thread and
 * registers the subscription with addSubscription from BasePresenter. Results go to the UserView
 * callback for that request, and failures go to showError with a label naming the operation. The
 * inherited view is checked for null before every use.
 */
package com.torranor.material.module.home.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.module.home.view2.UserBaseView;
import com.torranor.material.module.home.view2.UserView;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.CheerRechargeOrder;
import com.torranor.material.network.bean.OrderNumBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.network.bean.UserHeadImage;
import com.torranor.material.util.ValueUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPresenter extends BasePresenter<UserView> implements UserBaseView<UserView> {

    /**
     * Public and assignable; shared by all four requests.
     */
    public ApiClient api;

    public UserPresenter(ApiClient api) {
        this.api = api;
    }

    /*
    修改用户头像
     */
    public void updateHeadImage(int accountId, String headImgUrl){
        // The new image URL is sent together with the account id. The view receives the
        // UserHeadImage response object rather than the URL passed in, followed by complete on
        // success.
        addSubscription(api.updateUserHeadImage(accountId,headImgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserHeadImage>() {
                    @Override
                    public void onNext(UserHeadImage headImage) {
                        if(view != null){
                            view.showHeadImage(headImage);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(ValueUtils.isNotNull(view)){
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ValueUtils.isNotNull(view)){
                            view.showError("修改头像", e);
                        }
                    }
                })
        );
    }

    /*
   获取订单数量信息
    */
    public void loadOrderNum(){
        // The order count call takes no arguments, so which user's orders are counted is not
        // decided in this method. Completion is not forwarded to the view.
        addSubscription(api.getOrderCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderNumBean>() {
                    @Override
                    public void onNext(OrderNumBean data) {
                        if(view != null){
                            view.showOrderNum(data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ValueUtils.isNotNull(view)){
                            view.showError("查询用户订单数量信息", e);
                        }
                    }
                })
        );
    }

    /*
    获取充值订单号
     */
    public void loadRechargeOrder(String wechatId){
        // Sends wechatId to createCheerRecharge. The result comes back through
        // dealRechargeOrderResult, and complete follows only on success, since onCompleted does
        // not run after onError.
        addSubscription(api.createCheerRecharge(wechatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheerRechargeOrder>() {
                    @Override
                    public void onNext(CheerRechargeOrder cheerRechargeOrder) {
                        if(ValueUtils.isNotNull(view)){
                            view.dealRechargeOrderResult(cheerRechargeOrder);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(ValueUtils.isNotNull(view)){
                            view.complete();
                        }
                    }

                    // A failure here is only reported through showError. No crash report is
                    // posted, unlike the guidance and push-binding paths.
                    @Override
                    public void onError(Throwable e) {
                        if(ValueUtils.isNotNull(view)){
                            view.showError("获取充值订单号", e);
                        }
                    }
                })
        );
    }

    /*
    获取用户信息
     */
    public void loadUserInfo(int userId){
        // Same profile load as in MainPresenter and GuidancePresenter. dealUserInfo gets the data,
        // and because onCompleted is empty, the view gets no complete for this call.
        addSubscription(api.getUserById(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserData>() {
                    @Override
                    public void onNext(UserData userData) {
                        if(view != null){
                            view.dealUserInfo(userData);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ValueUtils.isNotNull(view)){
                            view.showError("查询用户信息", e);
                        }
                    }
                })
        );
    }

}
