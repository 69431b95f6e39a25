/*
 * Dagger factory that makes a fresh AddressPresenter on each get. It passes the provider's
 * ApiClient to the constructor, then injects members.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddressPresenterFactory implements Factory<AddressPresenter> {

    /**
     * Runs injection on each new presenter after it is built.
     */
    private final MembersInjector<AddressPresenter> viewProvider;

    private final Provider<ApiClient> apiProvider;

    public AddressPresenterFactory(MembersInjector<AddressPresenter> viewProvider, Provider<ApiClient> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    public static Factory<AddressPresenter> create(
	    MembersInjector<AddressPresenter> viewProvider, Provider<ApiClient> apiProvider) {
	return new AddressPresenterFactory(viewProvider, apiProvider);
    }

    @Override
    public AddressPresenter get() {
	// apiProvider.get is called once per presenter. Whether it yields a shared client depends on
	// the provider's binding.
	AddressPresenter instance = new AddressPresenter(apiProvider.get());
	MembersInjectors.injectMembers(viewProvider, instance);
	return instance;
    }
}
