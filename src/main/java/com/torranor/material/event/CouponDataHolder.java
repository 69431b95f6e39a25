/*
 * Event carrying one Coupon.DataBean in a public field that the constructor sets.
 */
package com.torranor.material.event;

import com.torranor.material.network.bean.Coupon;

public class CouponDataHolder {
    public Coupon.DataBean couponData;

    public CouponDataHolder(Coupon.DataBean couponData) {
        this.couponData = couponData;
    }
}
