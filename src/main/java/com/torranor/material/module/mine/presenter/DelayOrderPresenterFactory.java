/*
 * Dagger factory creating a new DelayOrderPresenter on every get. It uses the provider's ApiClient
 * in the constructor, then applies member injection.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DelayOrderPresenterFactory implements Factory<DelayOrderPresenter> {

    /**
     * Sets injectable members on each presenter once the constructor has finished.
     */
    private final MembersInjector<DelayOrderPresenter> viewProvider;

    private final Provider<ApiClient> apiProvider;

    public DelayOrderPresenterFactory(
	    MembersInjector<DelayOrderPresenter> viewProvider, Provider<ApiClient> apiProvider) {
	this.viewProvider = viewProvider;
	this.apiProvider = apiProvider;
    }

    public static Factory<DelayOrderPresenter> create(
	    MembersInjector<DelayOrderPresenter> viewProvider, Provider<ApiClient> apiProvider) {
	return new DelayOrderPresenterFactory(viewProvider, apiProvider);
    }

    @Override
    public DelayOrderPresenter get() {
	// apiProvider.get runs for each new presenter, and the client it returns is passed straight
	// in.
	DelayOrderPresenter instance = new DelayOrderPresenter(apiProvider.get());
	MembersInjectors.injectMembers(viewProvider, instance);
	return instance;
    }
}
