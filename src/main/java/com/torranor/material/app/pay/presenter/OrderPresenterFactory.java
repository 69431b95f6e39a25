package com.torranor.material.app.pay.presenter;

import com.torranor.material.network.api.ApiClient;

public final class OrderPresenterFactory implements c.b.a_2<OrderPresenter> {

    private final c.a_2<OrderPresenter> viewProvider;

    private final e.a.a_2<ApiClient> apiProvider;

    public OrderPresenterFactory(c.a_2<OrderPresenter> view, e.a.a_2<ApiClient> apiProvider){
        this.viewProvider = view;
        this.apiProvider = apiProvider;
    }

    @Override
    public OrderPresenter get() {
        // A new presenter per call; it is built first, then given to c.b.b_2.a, and only then
        // returned.
        OrderPresenter presenter = new OrderPresenter(apiProvider.get());
        c.b.b_2.a(viewProvider, presenter);
        return presenter;
    }

    /**
     * Providers are stored unchecked; a null apiProvider fails only when get() runs.
     */
    public static c.b.a_2<OrderPresenter> create(c.a_2<OrderPresenter> view, e.a.a_2<ApiClient> apiProvider){
        return new OrderPresenterFactory(view,apiProvider);
    }
}
