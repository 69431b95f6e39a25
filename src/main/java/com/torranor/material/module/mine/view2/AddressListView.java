/*
 * Declares the callback a screen implements to receive the address list result.
 */
package com.torranor.material.module.mine.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.Address;

/**
 * Adds a single result callback to the LoadView contract.
 */
public interface AddressListView extends LoadView {

    /**
     * 地址列表处理
     */
    void dealAddressList(Address addresses);
}
