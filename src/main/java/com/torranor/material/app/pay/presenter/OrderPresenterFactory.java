/*
 * Dagger factory that creates a new OrderPresenter on each get call. The ApiClient from
 * apiProvider goes into the constructor, and the stored members injector then runs over the
 * instance. create is a static shortcut that wraps the constructor.
 */
package com.torranor.material.app.pay.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {

    private final MembersInjector<OrderPresenter> viewProvider;

    private final Provider<ApiClient> apiProvider;

    /**
     * The parameter named view is stored as viewProvider; its type is a members injector, not a
     * view instance.
     */
    public OrderPresenterFactory(MembersInjector<OrderPresenter> view, Provider<ApiClient> apiProvider){
        this.viewProvider = view;
        this.apiProvider = apiProvider;
    }

    @Override
    public OrderPresenter get() {
        // A new presenter per call; it is built first, then given to MembersInjectors.injectMembers, and only then
        // returned.
        OrderPresenter presenter = new OrderPresenter(apiProvider.get());
        MembersInjectors.injectMembers(viewProvider, presenter);
        return presenter;
    }

    /**
     * Returns a new factory each time; every factory still builds a fresh presenter per get call.
     */
    public static Factory<OrderPresenter> create(MembersInjector<OrderPresenter> view, Provider<ApiClient> apiProvider){
        return new OrderPresenterFactory(view,apiProvider);
    }
}
