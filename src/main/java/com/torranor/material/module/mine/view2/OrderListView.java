/*
 * Declares callbacks for the order list and for actions taken on its orders.
 */
package com.torranor.material.module.mine.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.OrderList;

/**
 * Separates the list response from generic, cancel and receipt action results.
 */
public interface OrderListView extends LoadView {

    /**
     * 订单列表的处理
     */
    void dealOrderList(OrderList orderList);

    /**
     * 订单操作后结果的处理
     */
    void dealOrderAction(BaseBean result);
    /**
     * Receives the cancel result apart from dealOrderAction.
     */
    void dealCancelOrder(BaseBean result);
    /**
     * Receives the receipt confirmation result apart from dealOrderAction.
     */
    void dealConfirmReceive(BaseBean result);
}
