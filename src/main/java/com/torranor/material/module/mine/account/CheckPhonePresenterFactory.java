/*
 * Builds CheckPhonePresenter instances for Dagger. get() constructs a new presenter with an
 * ApiClient taken from modelProvider, then runs the members injector over it before returning it,
 * and each call yields a fresh instance with nothing cached.
 */
package com.torranor.material.module.mine.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.torranor.material.network.api.ApiClient;
import javax.inject.Provider;

public final class CheckPhonePresenterFactory implements Factory<CheckPhonePresenter> {

    /**
     * Member injector applied to every newly built presenter; it does not supply a view.
     */
    private final MembersInjector<CheckPhonePresenter> viewProvider;
    private final Provider<ApiClient> modelProvider;

    public CheckPhonePresenterFactory(MembersInjector<CheckPhonePresenter> viewProvider, Provider<ApiClient> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public static Factory<CheckPhonePresenter> create(MembersInjector<CheckPhonePresenter> viewProvider, Provider<ApiClient> modelProvider) {
        return new CheckPhonePresenterFactory(viewProvider, modelProvider);
    }

    @Override
    public CheckPhonePresenter get() {
        return MembersInjectors.injectMembers(viewProvider, new CheckPhonePresenter(modelProvider.get()));
    }

}
