/*
 * Builds OrderDetailPresenter instances for Dagger. Each get() constructs a new presenter with the
 * ApiClient from apiProvider, then runs membersInjector on it.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
    private final MembersInjector<OrderDetailPresenter> membersInjector;
    private final Provider<ApiClient> apiProvider;

    public OrderDetailPresenterFactory(
            MembersInjector<OrderDetailPresenter> membersInjector,
            Provider<ApiClient> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public OrderDetailPresenter get() {
        // Member injection runs only after the constructor returns, so fields filled by
        // membersInjector are not yet set inside the constructor.
        return (OrderDetailPresenter)
                MembersInjectors.injectMembers(
                        membersInjector, new OrderDetailPresenter(apiProvider.get()));
    }

    /**
     * Static entry point that only wraps the two providers; no presenter is created until get() is
     * called.
     */
    public static Factory<OrderDetailPresenter> create(
            MembersInjector<OrderDetailPresenter> membersInjector,
            Provider<ApiClient> apiProvider) {
        return new OrderDetailPresenterFactory(membersInjector, apiProvider);
    }
}
