/*
 * Declares callbacks for order detail data and for cancel and receipt actions.
 */
package com.torranor.material.module.mine.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.OrderDetail;

/**
 * Loads the detail and reports the two actions taken on it, each through its own callback.
 */
public interface OrderDetailView extends LoadView {

    /**
     * 订单信息的处理
     */
    void dealOrderInfo(OrderDetail detail);

    /**
     * Receives the server result of cancelling an order.
     */
    void dealCancelOrder(BaseBean result);
    /**
     * Receives the server result of confirming receipt.
     */
    void dealConfirmReceive(BaseBean result);
}
