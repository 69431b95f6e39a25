package com.torranor.material.module.integral.activity;

import c.a_2;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.integral.presenter.BannerTaskPresenter;

/**
 * Supplies an IntegralMallActivity with a BannerTaskPresenter taken from the provider.
 */
public final class IntegralMallActivityInjector implements a_2<IntegralMallActivity> {

    private final e.a.a_2<BannerTaskPresenter> provider;

    public IntegralMallActivityInjector(e.a.a_2<BannerTaskPresenter> provider) {
        this.provider = provider;
    }

    public static a_2<IntegralMallActivity> create(e.a.a_2<BannerTaskPresenter> provider) {
        return new IntegralMallActivityInjector(provider);
    }

    @Override
    public void a(IntegralMallActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseRVActivityInjector.injectPresenter(instance, provider);
    }

}
