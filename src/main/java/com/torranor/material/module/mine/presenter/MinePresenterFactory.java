/*
 * Dagger factory for MinePresenter. get constructs a presenter, passing an ApiClient from the
 * provider, and then runs member injection on it.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MinePresenterFactory implements Factory<MinePresenter> {

    /**
     * Fills injectable members on each built presenter.
     */
    private final MembersInjector<MinePresenter> viewProvider;

    private final Provider<ApiClient> apiProvider;

    public MinePresenterFactory(MembersInjector<MinePresenter> viewProvider, Provider<ApiClient> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    public static Factory<MinePresenter> create(
	    MembersInjector<MinePresenter> viewProvider, Provider<ApiClient> apiProvider) {
	return new MinePresenterFactory(viewProvider, apiProvider);
    }

    @Override
    public MinePresenter get() {
	// apiProvider.get still runs on every call, even though MinePresenter keeps nothing from the
	// client.
	MinePresenter instance = new MinePresenter(apiProvider.get());
	MembersInjectors.injectMembers(viewProvider, instance);
	return instance;
    }
}
