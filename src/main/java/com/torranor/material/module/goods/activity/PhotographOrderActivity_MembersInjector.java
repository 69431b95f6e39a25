/*
 * Gives PhotographOrderActivity a PhotoOrderPresenter provider during Dagger member injection. The
 * injector is built once, through the constructor or create. Each injectMembers call throws on
 * null and otherwise hands the instance and provider to BaseRVActivityInjector.injectPresenter,
 * which supplies the presenter that commit relies on.
 */
package com.torranor.material.module.goods.activity;

import dagger.MembersInjector;

import com.torranor.material.app.shop.presenter.PhotoOrderPresenter;
import com.torranor.material.base.BaseRVActivityInjector;

import javax.inject.Provider;

public final class PhotographOrderActivity_MembersInjector implements MembersInjector<PhotographOrderActivity> {
    /**
     * Kept for the injector's lifetime and passed unchanged to every injectMembers call.
     */
    private final Provider<PhotoOrderPresenter> presenterProvider;

    public PhotographOrderActivity_MembersInjector(Provider<PhotoOrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhotographOrderActivity> create(Provider<PhotoOrderPresenter> presenterProvider) {
        return new PhotographOrderActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PhotographOrderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseRVActivityInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
