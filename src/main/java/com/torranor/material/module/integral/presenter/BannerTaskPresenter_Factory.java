/*
 * Supplies BannerTaskPresenter instances to Dagger. Each get() builds a new presenter around an
 * ApiClient taken from apiProvider, then runs membersInjector over it before returning it. create
 * is a static shortcut for the constructor.
 */
package com.torranor.material.module.integral.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BannerTaskPresenter_Factory implements Factory<BannerTaskPresenter> {

    /**
     * Applied to each new presenter after construction, so any member injection sees api already
     * set.
     */
    private final MembersInjector<BannerTaskPresenter> membersInjector;
    private final Provider<ApiClient> apiProvider;

    public BannerTaskPresenter_Factory(MembersInjector<BannerTaskPresenter> membersInjector,
                                       Provider<ApiClient> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    public static Factory<BannerTaskPresenter> create(
            MembersInjector<BannerTaskPresenter> membersInjector, Provider<ApiClient> apiProvider) {
        return new BannerTaskPresenter_Factory(membersInjector, apiProvider);
    }

    @Override public BannerTaskPresenter get() {
        // A fresh presenter is made on every call rather than a shared one, and injectMembers
        // returns the same instance after injecting it.
        return (BannerTaskPresenter) MembersInjectors.injectMembers(membersInjector,
                new BannerTaskPresenter(apiProvider.get()));
    }

}
