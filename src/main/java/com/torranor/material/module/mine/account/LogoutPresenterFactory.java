/*
 * Builds LogoutPresenter instances for Dagger. get() passes an ApiClient from modelProvider to the
 * constructor, then applies the members injector to the new object. Each call returns a separate
 * presenter.
 */
package com.torranor.material.module.mine.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.torranor.material.network.api.ApiClient;
import javax.inject.Provider;

public final class LogoutPresenterFactory implements Factory<LogoutPresenter> {

    private final MembersInjector<LogoutPresenter> viewProvider;
    private final Provider<ApiClient> modelProvider;

    public LogoutPresenterFactory(MembersInjector<LogoutPresenter> viewProvider, Provider<ApiClient> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public static Factory<LogoutPresenter> create(MembersInjector<LogoutPresenter> viewProvider, Provider<ApiClient> modelProvider) {
        return new LogoutPresenterFactory(viewProvider, modelProvider);
    }

    @Override
    public LogoutPresenter get() {
        // Construction comes before member injection, so injected members are set only after the
        // constructor has run.
        return MembersInjectors.injectMembers(viewProvider, new LogoutPresenter(modelProvider.get()));
    }

}
