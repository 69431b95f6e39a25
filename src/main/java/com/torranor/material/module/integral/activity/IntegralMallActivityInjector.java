/*
 * Dagger members injector for IntegralMallActivity. It keeps a BannerTaskPresenter provider, given
 * to the constructor or to create. injectMembers throws NullPointerException for a null activity,
 * then passes the activity and the provider to BaseRVActivityInjector.injectPresenter without
 * calling get() itself.
 */
package com.torranor.material.module.integral.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.integral.presenter.BannerTaskPresenter;

public final class IntegralMallActivityInjector implements MembersInjector<IntegralMallActivity> {

    private final Provider<BannerTaskPresenter> provider;

    public IntegralMallActivityInjector(Provider<BannerTaskPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<IntegralMallActivity> create(Provider<BannerTaskPresenter> provider) {
        return new IntegralMallActivityInjector(provider);
    }

    @Override
    public void injectMembers(IntegralMallActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseRVActivityInjector.injectPresenter(instance, provider);
    }

}
