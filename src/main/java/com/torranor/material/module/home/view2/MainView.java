/*
 * Callbacks that MainPresenter delivers on the main thread, one per data request; the push binding
 * has none, and complete and showError come through LoadView.
 */
package com.torranor.material.module.home.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.network.bean.CarTotalBean;
import com.torranor.material.network.bean.UpdateData;
import com.torranor.material.network.bean.UserData;

public interface MainView extends LoadView {

    void dealUserInfo(UserData data);
    void dealActivityPopup(Banner data);
    void dealCartTotal(CarTotalBean data);
    void dealNewVersion(UpdateData data);

}
