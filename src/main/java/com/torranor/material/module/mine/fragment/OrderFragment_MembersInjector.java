/*
 * Dagger members injector for OrderFragment: the OrderPresenter provider given to create or the
 * constructor is handed, together with the fragment, to BaseRVFragmentInjector.injectPresenter in
 * injectMembers.
 */
package com.torranor.material.module.mine.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVFragmentInjector;
import com.torranor.material.module.mine.presenter.OrderPresenter;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
    private final Provider<OrderPresenter> presenterProvider;

    public OrderFragment_MembersInjector(Provider<OrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderFragment> create(Provider<OrderPresenter> presenterProvider) {
        return new OrderFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderFragment instance) {
        // A null fragment is rejected with a NullPointerException, so the helper call only happens
        // with a real instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseRVFragmentInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
