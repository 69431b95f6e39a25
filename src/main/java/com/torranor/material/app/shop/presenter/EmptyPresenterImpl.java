/*
 * Presenter bound to EmptyView that holds no state. Its constructor discards the ApiClient it
 * receives, and handleEmpty ignores both arguments and returns without any effect.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.app.shop.view.EmptyPresenter;
import com.torranor.material.app.shop.view.EmptyView;
import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;

/**
 * empty
 */

public class EmptyPresenterImpl extends BasePresenter<EmptyView> implements EmptyPresenter<EmptyView> {

    public EmptyPresenterImpl(ApiClient api) {

    }

    public void handleEmpty(String paramName1, String paramValue1) {

    }
}
