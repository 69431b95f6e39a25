/*
 * Dagger members injector for IntegralGoodsActivity. It keeps a GoodsDetailPresenterImpl provider,
 * given to the constructor or to create. injectMembers hands the activity and that provider to
 * BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.integral.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.integral.presenter.GoodsDetailPresenterImpl;

public final class IntegralGoodsActivityInjector implements MembersInjector<IntegralGoodsActivity> {

    private final Provider<GoodsDetailPresenterImpl> provider;

    public IntegralGoodsActivityInjector(Provider<GoodsDetailPresenterImpl> provider) {
        this.provider = provider;
    }

    public static MembersInjector<IntegralGoodsActivity> create(Provider<GoodsDetailPresenterImpl> provider) {
        return new IntegralGoodsActivityInjector(provider);
    }

    @Override
    public void injectMembers(IntegralGoodsActivity instance) {
        // A null target fails here with a NullPointerException before the base injector is
        // reached, and the provider is passed on without get() being called here.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseRVActivityInjector.injectPresenter(instance, provider);
    }

}
