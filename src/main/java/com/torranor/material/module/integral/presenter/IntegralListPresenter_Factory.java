/*
 * Supplies IntegralListPresenterImpl instances to Dagger. On each get() a new presenter is built
 * from the ApiClient given by apiProvider, and membersInjector then injects its members. create is
 * a static way to build the factory with the same two arguments.
 */
package com.torranor.material.module.integral.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegralListPresenter_Factory implements Factory<IntegralListPresenterImpl> {

    /**
     * Used only after construction, so injected members are set after api.
     */
    private final MembersInjector<IntegralListPresenterImpl> membersInjector;
    private final Provider<ApiClient> apiProvider;

    public IntegralListPresenter_Factory(
            MembersInjector<IntegralListPresenterImpl> membersInjector,
            Provider<ApiClient> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    public static Factory<IntegralListPresenterImpl> create(
            MembersInjector<IntegralListPresenterImpl> membersInjector,
            Provider<ApiClient> apiProvider) {
        return new IntegralListPresenter_Factory(membersInjector, apiProvider);
    }

    @Override public IntegralListPresenterImpl get() {
        // Every call yields a distinct presenter, and injectMembers returns the instance it has
        // just injected.
        return (IntegralListPresenterImpl) MembersInjectors.injectMembers(membersInjector,
                new IntegralListPresenterImpl(apiProvider.get()));
    }

}
