/*
 * Dagger factory that builds a new CartPresenter on each get call. It takes an ApiClient from
 * apiProvider for the constructor, then runs the member injector over the new instance before
 * returning it. create is a static shortcut to the constructor.
 */
package com.torranor.material.app.pay.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CartPresenterFactory implements Factory<CartPresenter> {

    private final MembersInjector<CartPresenter> viewProvider;

    private final Provider<ApiClient> apiProvider;

    public CartPresenterFactory(MembersInjector<CartPresenter> viewProvider, Provider<ApiClient> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public CartPresenter get() {
        // Construction has to come first because injectMembers needs an existing instance.
        CartPresenter presenter = new CartPresenter(apiProvider.get());
        MembersInjectors.injectMembers(viewProvider, presenter);
        return presenter;
    }

    public static Factory<CartPresenter> create(MembersInjector<CartPresenter> viewProvider,
                                                Provider<ApiClient> apiProvider) {
        return new CartPresenterFactory(viewProvider, apiProvider);
    }
}
