/*
 * One callback per UserPresenter request, each called on the main thread and only while a view is
 * attached; complete and showError come through LoadView.
 */
package com.torranor.material.module.home.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.CheerRechargeOrder;
import com.torranor.material.network.bean.OrderNumBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.network.bean.UserHeadImage;

public interface UserView extends LoadView {

    void dealUserInfo(UserData data);

    void showOrderNum(OrderNumBean data);

    void showHeadImage(UserHeadImage data);

    void dealRechargeOrderResult(CheerRechargeOrder data);

}
