/*
 * Runs a paged product search and delivers the result to SearchView. searchProduct builds the
 * request from the keyword, page and limit, executes it on the IO scheduler, switches callbacks to
 * the Android main thread and registers the subscription through addSubscription from
 * BasePresenter.
 */
package com.torranor.material.module.home.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.module.home.view2.SearchBaseView;
import com.torranor.material.module.home.view2.SearchView;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.Search;
import com.torranor.material.util.ValueUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchView> implements SearchBaseView<SearchView> {

    public ApiClient api;

    public SearchPresenter(ApiClient api) {
        this.api = api;
    }

    /*
    搜索商品
     */
    public void searchProduct(String keyWord,int page,int limit){
        // keyWord, page and limit are passed through unchanged, so paging rules, such as whether
        // the first page is 0 or 1, are set by the API. Each call starts a separate request, and
        // nothing here cancels an earlier search.
        addSubscription(api.searchGoods(keyWord,page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Search>() {
                    @Override
                    public void onNext(Search search) {
                        if(view != null){
                            view.dealSearchProduct(search);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(view != null){
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ValueUtils.isNotNull(view)){
                            view.showError("搜索", e);
                        }
                    }
                })
        );
    }

}
