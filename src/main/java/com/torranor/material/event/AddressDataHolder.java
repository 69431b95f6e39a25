/*
 * Event carrying one Address.DataBean in a public mutable field set by the constructor.
 */
package com.torranor.material.event;

import com.torranor.material.network.bean.Address;

public class AddressDataHolder {
    public Address.DataBean addressData;

    public AddressDataHolder(Address.DataBean addressData) {
        this.addressData = addressData;
    }
}
