/*
 * Declares callbacks for recharge calculation, cheer list and recharge order results.
 */
package com.torranor.material.module.mine.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.CalculatorResult;
import com.torranor.material.network.bean.CheerListBean;
import com.torranor.material.network.bean.CheerRechargeOrder;

/**
 * Adds four result callbacks to LoadView, one for each response type.
 */
public interface RechargeView extends LoadView {

    /**
     * 充值值的计算结果处理
     */
    void dealCalculateResult(CalculatorResult result);

    /**
     * Receives the CheerListBean response.
     */
    void dealCheerListResult(CheerListBean result);

    /**
     * Receives a CheerRechargeOrder response for a recharge order.
     */
    void dealRechargeOrderResult(CheerRechargeOrder result);

    /**
     * Also receives a CheerRechargeOrder; it is a separate callback from dealRechargeOrderResult,
     * so implementers must handle both.
     */
    void dealRechargeCheerOrderResult(CheerRechargeOrder result);
}
