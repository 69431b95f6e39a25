/*
 * Declares callbacks for the results of adding, updating and deleting an address.
 */
package com.torranor.material.module.mine.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;

/**
 * Each operation has its own callback, and every one receives a plain BaseBean.
 */
public interface AddressView extends LoadView {

    /**
     * 添加结果的处理
     */
    void dealAddAddress(BaseBean result);

    /**
     * 更新结果的处理
     */
    void dealUpdateAddress(BaseBean result);

    /**
     * 删除结果的处理
     */
    void dealDeleteAddress(BaseBean result);
}
