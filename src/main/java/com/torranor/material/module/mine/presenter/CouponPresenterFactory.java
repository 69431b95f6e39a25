/*
 * Dagger factory for CouponPresenter. get builds a new presenter with an ApiClient from the
 * provider, then runs member injection on it before returning it.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {

    /**
     * Applied to each built presenter to set its injectable members.
     */
    private final MembersInjector<CouponPresenter> viewProvider;

    private final Provider<ApiClient> apiProvider;

    public CouponPresenterFactory(
	    MembersInjector<CouponPresenter> viewProvider, Provider<ApiClient> apiProvider) {
	this.viewProvider = viewProvider;
	this.apiProvider = apiProvider;
    }

    public static Factory<CouponPresenter> create(
	    MembersInjector<CouponPresenter> viewProvider, Provider<ApiClient> apiProvider) {
	return new CouponPresenterFactory(viewProvider, apiProvider);
    }

    @Override
    public CouponPresenter get() {
	CouponPresenter instance = new CouponPresenter(apiProvider.get());
	// Runs after construction, so injected members are unset during the constructor.
	MembersInjectors.injectMembers(viewProvider, instance);
	return instance;
    }
}
