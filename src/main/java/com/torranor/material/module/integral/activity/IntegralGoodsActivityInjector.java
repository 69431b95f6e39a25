package com.torranor.material.module.integral.activity;

import c.a_2;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.integral.presenter.GoodsDetailPresenterImpl;

/**
 * Supplies an IntegralGoodsActivity with a GoodsDetailPresenterImpl taken from the provider.
 */
public final class IntegralGoodsActivityInjector implements a_2<IntegralGoodsActivity> {

    private final e.a.a_2<GoodsDetailPresenterImpl> provider;

    public IntegralGoodsActivityInjector(e.a.a_2<GoodsDetailPresenterImpl> provider) {
        this.provider = provider;
    }

    public static a_2<IntegralGoodsActivity> create(e.a.a_2<GoodsDetailPresenterImpl> provider) {
        return new IntegralGoodsActivityInjector(provider);
    }

    /**
     * A null instance is rejected with NullPointerException before anything is injected.
     */
    @Override
    public void a(IntegralGoodsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseRVActivityInjector.injectPresenter(instance, provider);
    }

}
