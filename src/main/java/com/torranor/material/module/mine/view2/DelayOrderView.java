/*
 * Declares the callback that receives delayed order information.
 */
package com.torranor.material.module.mine.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.DelayOrderInfo;

/**
 * 延时订单
 */
public interface DelayOrderView extends LoadView {

    /**
     * Receives the DelayOrderInfo response and is the only member added to LoadView.
     */
    void dealDelayOrderInfo(DelayOrderInfo delayOrderInfo);
}
