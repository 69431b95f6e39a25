package com.torranor.material.module.mine.fragment;

import c.a_2;

import com.torranor.material.base.BaseRVFragmentInjector;
import com.torranor.material.module.mine.presenter.OrderPresenter;

/**
 * Supplies OrderFragment with its presenter from the provider. The null check comes first so a bad
 * call fails with a clear message.
 */
public final class OrderFragment_MembersInjector implements a_2<OrderFragment> {
    private final e.a.a_2<OrderPresenter> presenterProvider;

    public OrderFragment_MembersInjector(e.a.a_2<OrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static a_2<OrderFragment> create(e.a.a_2<OrderPresenter> presenterProvider) {
        return new OrderFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void a(OrderFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseRVFragmentInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
