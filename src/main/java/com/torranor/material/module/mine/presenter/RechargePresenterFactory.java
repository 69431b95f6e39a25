/*
 * Dagger factory for RechargePresenter. get() constructs a presenter around apiProvider.get(),
 * then lets membersInjector fill its injectable members.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RechargePresenterFactory implements Factory<RechargePresenter> {
    private final MembersInjector<RechargePresenter> membersInjector;
    private final Provider<ApiClient> apiProvider;

    public RechargePresenterFactory(
            MembersInjector<RechargePresenter> membersInjector,
            Provider<ApiClient> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public RechargePresenter get() {
        // A new presenter is produced on every call, and members are injected only after the
        // constructor has stored the ApiClient.
        return (RechargePresenter)
                MembersInjectors.injectMembers(
                        membersInjector, new RechargePresenter(apiProvider.get()));
    }

    /**
     * Static helper used in place of the constructor; it only captures the two providers.
     */
    public static Factory<RechargePresenter> create(
            MembersInjector<RechargePresenter> membersInjector,
            Provider<ApiClient> apiProvider) {
        return new RechargePresenterFactory(membersInjector, apiProvider);
    }
}
