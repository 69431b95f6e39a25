/*
 * Submits an order review, with product and service scores, text and three photo values, through
 * ApiClient on an IO thread. The reply or error goes to the view on the main thread.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.view2.CommentOrderView;
import com.torranor.material.module.mine.view2.ItemMineView;
import com.torranor.material.util.ValueUtils;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentOrderPresenter extends BasePresenter<CommentOrderView> implements ItemMineView<CommentOrderView> {

    private ApiClient apiService;

    public CommentOrderPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    /**
     * The arguments go to submitEvaluation unchanged and in the same order. Scores are not
     * range-checked here, and the photo slots are passed exactly as the caller gives them.
     */
    public void commentOrder(String orderId, String productId,
                             int productScore, int serviceScore, String comment,
                             String photo1, String photo2, String photo3) {
        addSubscription(apiService.submitEvaluation(orderId,
                productId, productScore, serviceScore, comment, photo1, photo2, photo3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    // Completion is ignored, so the view sees only the reply or the error.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ValueUtils.isNotNull guards against a missing view; with no view the
                        // error is dropped.
                        if (ValueUtils.isNotNull(view)){
                            view.showError("发布评论",e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        if (ValueUtils.isNotNull(view)){
                            view.dealCommentOrder(response);
                        }
                    }
                }));
    }
}
