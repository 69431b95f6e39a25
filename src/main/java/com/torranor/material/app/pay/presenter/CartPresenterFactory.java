package com.torranor.material.app.pay.presenter;

import com.torranor.material.network.api.ApiClient;

public final class CartPresenterFactory implements c.b.a_2<CartPresenter> {

    private final c.a_2<CartPresenter> viewProvider;

    private final e.a.a_2<ApiClient> apiProvider;

    public CartPresenterFactory(c.a_2<CartPresenter> viewProvider, e.a.a_2<ApiClient> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public CartPresenter get() {
        // A new presenter on every call; apiProvider.get() runs each time, and a null apiProvider
        // fails here, not in the constructor.
        CartPresenter presenter = new CartPresenter(apiProvider.get());
        c.b.b_2.a(viewProvider, presenter);
        return presenter;
    }

    public static c.b.a_2<CartPresenter> create(c.a_2<CartPresenter> viewProvider,
                                                e.a.a_2<ApiClient> apiProvider) {
        return new CartPresenterFactory(viewProvider, apiProvider);
    }
}
