/*
 * Declares the callback that receives coupon data for a screen.
 */
package com.torranor.material.module.mine.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.Coupon;

/**
 * Adds one callback to LoadView that takes a Coupon response.
 */
public interface CouponView extends LoadView {

    /**
     * 处理优惠券的数据
     *
     * @param coupon 优惠券
     */
    void dealCoupon(Coupon coupon);
}
