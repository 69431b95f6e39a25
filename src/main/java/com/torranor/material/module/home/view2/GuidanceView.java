/*
 * Callbacks that GuidancePresenter invokes on the main thread; complete and showError are
 * inherited through LoadView.
 */
package com.torranor.material.module.home.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.GuidanceData;
import com.torranor.material.network.bean.UserData;

public interface GuidanceView extends LoadView {

    void dealUserInfo(UserData data);
    void showGuidance(GuidanceData data);
    void toMain();

}
