/*
 * Dagger factory for AddressListPresenter. Each get builds a new presenter with the ApiClient its
 * provider supplies, then runs member injection on it.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddressListPresenterFactory implements Factory<AddressListPresenter> {

    /**
     * Applied to each new presenter in get to fill its injectable members.
     */
    private final MembersInjector<AddressListPresenter> viewProvider;

    private final Provider<ApiClient> apiProvider;

    public AddressListPresenterFactory(
	    MembersInjector<AddressListPresenter> viewProvider, Provider<ApiClient> apiProvider) {
	this.viewProvider = viewProvider;
	this.apiProvider = apiProvider;
    }

    public static Factory<AddressListPresenter> create(
	    MembersInjector<AddressListPresenter> viewProvider, Provider<ApiClient> apiProvider) {
	return new AddressListPresenterFactory(viewProvider, apiProvider);
    }

    @Override
    public AddressListPresenter get() {
	AddressListPresenter instance = new AddressListPresenter(apiProvider.get());
	// Injection runs after construction, so injected members are not yet set inside the
	// constructor.
	MembersInjectors.injectMembers(viewProvider, instance);
	return instance;
    }
}
