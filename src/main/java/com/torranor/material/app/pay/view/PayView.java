/*
 * Result callbacks for the payment screen, each receiving one reply bean: effect time, payment
 * status, selected pay channel and user data. Error and load reporting come from LoadView.
 */
package com.torranor.material.app.pay.view;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.EffectTime;
import com.torranor.material.network.bean.PayStatus;
import com.torranor.material.network.bean.SelectPayChannel;
import com.torranor.material.network.bean.UserData;

/**
 * <pre>
 *     desc   : 支付
 * </pre>
 */
public interface PayView extends LoadView {

    void dealEffectTime(EffectTime effectTime);

    void dealPayStatus(PayStatus payStatus);

    void dealSelectPayChannel(SelectPayChannel selectPayChannel);

    void dealUserInfo(UserData userData);

}
