/*
 * Builds NicknamePresenter instances for Dagger. get() constructs the presenter with an ApiClient
 * from modelProvider, applies the members injector, and returns the result. Each call creates a
 * new instance.
 */
package com.torranor.material.module.mine.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.torranor.material.network.api.ApiClient;
import javax.inject.Provider;

public final class NicknamePresenterFactory implements Factory<NicknamePresenter> {

    private final MembersInjector<NicknamePresenter> viewProvider;
    private final Provider<ApiClient> modelProvider;

    public NicknamePresenterFactory(MembersInjector<NicknamePresenter> viewProvider, Provider<ApiClient> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public static Factory<NicknamePresenter> create(MembersInjector<NicknamePresenter> viewProvider, Provider<ApiClient> modelProvider) {
        return new NicknamePresenterFactory(viewProvider, modelProvider);
    }

    @Override
    public NicknamePresenter get() {
        // The ApiClient is fetched from the provider on every call.
        return MembersInjectors.injectMembers(viewProvider, new NicknamePresenter(modelProvider.get()));
    }

}
