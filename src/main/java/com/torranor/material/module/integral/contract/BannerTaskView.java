/*
 * Screen side of the banner and task loads, receiving a Banner or IntegralTaskBean besides
 * LoadView's callbacks.
 */
package com.torranor.material.module.integral.contract;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.network.bean.IntegralTaskBean;

public interface BannerTaskView extends LoadView {
    public void dealBannerList(Banner banner);

    public void dealIntegralTask(IntegralTaskBean bean);
}
