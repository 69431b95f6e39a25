/*
 * Screen side of the integral list load, receiving each fetched IntegralListBean.
 */
package com.torranor.material.module.integral.contract;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.IntegralListBean;

public interface IntegralListView extends LoadView {

    public void dealIntegralList(IntegralListBean bean);
}
