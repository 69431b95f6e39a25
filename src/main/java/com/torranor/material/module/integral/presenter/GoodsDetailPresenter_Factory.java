/*
 * Supplies GoodsDetailPresenterImpl instances to Dagger. Every get() constructs a new presenter
 * with the ApiClient that apiProvider returns, then passes it through membersInjector. The static
 * create builds the same factory as the constructor.
 */
package com.torranor.material.module.integral.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenterImpl> {

    /**
     * Runs over each presenter only after its constructor has stored the client.
     */
    private final MembersInjector<GoodsDetailPresenterImpl> membersInjector;
    private final Provider<ApiClient> apiProvider;

    public GoodsDetailPresenter_Factory(MembersInjector<GoodsDetailPresenterImpl> membersInjector,
                                        Provider<ApiClient> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    public static Factory<GoodsDetailPresenterImpl> create(
            MembersInjector<GoodsDetailPresenterImpl> membersInjector,
            Provider<ApiClient> apiProvider) {
        return new GoodsDetailPresenter_Factory(membersInjector, apiProvider);
    }

    @Override public GoodsDetailPresenterImpl get() {
        // apiProvider.get() is read again for each presenter, and injectMembers hands back the
        // instance it was given.
        return (GoodsDetailPresenterImpl) MembersInjectors.injectMembers(membersInjector,
                new GoodsDetailPresenterImpl(apiProvider.get()));
    }

}
