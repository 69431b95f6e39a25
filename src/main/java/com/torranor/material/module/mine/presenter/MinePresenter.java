/*
 * Presenter for the mine view with no requests of its own. Its constructor takes an ApiClient but
 * stores nothing.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.base.BasePresenter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.module.mine.view2.MineView;
import com.torranor.material.module.mine.view2.SearchMineView;

public class MinePresenter extends BasePresenter<MineView> implements SearchMineView<MineView> {


    public MinePresenter(ApiClient apiService) {
    }
}
