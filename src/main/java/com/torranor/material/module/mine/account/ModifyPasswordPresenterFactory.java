/*
 * Builds ModifyPasswordPresenter instances for Dagger. get() creates the presenter with an
 * ApiClient from modelProvider, then runs the members injector on it and returns it. No instance
 * is cached, so every call produces a new presenter.
 */
package com.torranor.material.module.mine.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.torranor.material.network.api.ApiClient;
import javax.inject.Provider;

public final class ModifyPasswordPresenterFactory implements Factory<ModifyPasswordPresenter> {

    private final MembersInjector<ModifyPasswordPresenter> viewProvider;
    private final Provider<ApiClient> modelProvider;

    public ModifyPasswordPresenterFactory(MembersInjector<ModifyPasswordPresenter> viewProvider, Provider<ApiClient> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public static Factory<ModifyPasswordPresenter> create(MembersInjector<ModifyPasswordPresenter> viewProvider, Provider<ApiClient> modelProvider) {
        return new ModifyPasswordPresenterFactory(viewProvider, modelProvider);
    }

    @Override
    public ModifyPasswordPresenter get() {
        // Injection happens on the already constructed object, after the ApiClient has been set.
        return MembersInjectors.injectMembers(viewProvider, new ModifyPasswordPresenter(modelProvider.get()));
    }

}
