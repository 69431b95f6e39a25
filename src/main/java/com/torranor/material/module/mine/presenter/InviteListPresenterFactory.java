/*
 * Dagger factory for InviteListPresenter. Each get constructs a new presenter with the ApiClient
 * from its provider, then injects its members.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class InviteListPresenterFactory implements Factory<InviteListPresenter> {

    /**
     * Used in get to fill each new presenter's injectable members after construction.
     */
    private final MembersInjector<InviteListPresenter> viewProvider;

    private final Provider<ApiClient> apiProvider;

    public InviteListPresenterFactory(
	    MembersInjector<InviteListPresenter> viewProvider, Provider<ApiClient> apiProvider) {
	this.viewProvider = viewProvider;
	this.apiProvider = apiProvider;
    }

    public static Factory<InviteListPresenter> create(
	    MembersInjector<InviteListPresenter> viewProvider, Provider<ApiClient> apiProvider) {
	return new InviteListPresenterFactory(viewProvider, apiProvider);
    }

    @Override
    public InviteListPresenter get() {
	// Each call yields a separate presenter, so subscriptions are not shared between them.
	InviteListPresenter instance = new InviteListPresenter(apiProvider.get());
	MembersInjectors.injectMembers(viewProvider, instance);
	return instance;
    }
}
