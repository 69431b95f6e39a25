/*
 * Callbacks that OrderPresenter invokes on the main thread with each reply: account-period
 * submission, default address, freight, order creation and order calculation. showError comes from
 * LoadView.
 */
package com.torranor.material.app.pay.view;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.CalculateOrder;
import com.torranor.material.network.bean.CreateOrder;
import com.torranor.material.network.bean.Freight;

/**
 * <pre>
 *     desc   : 订单
 * </pre>
 */
public interface OrderView extends LoadView {

    void dealSelectAccountPeriod(BaseBean baseBean);

    void dealAddressList(Address address);

    void dealFreight(Freight freight);

    void dealCreateOrder(CreateOrder createOrder);

    void dealCalculateOrder(CalculateOrder calculateOrder);
}
