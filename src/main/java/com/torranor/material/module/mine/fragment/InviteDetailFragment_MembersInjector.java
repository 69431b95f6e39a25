package com.torranor.material.module.mine.fragment;

import c.a_2;

import com.torranor.material.base.BaseRVFragmentInjector;
import com.torranor.material.module.mine.presenter.InviteListPresenter;

/**
 * Hands an InviteDetailFragment its presenter through the shared fragment injector. A null
 * instance throws a NullPointerException before the provider is touched.
 */
public final class InviteDetailFragment_MembersInjector implements a_2<InviteDetailFragment> {
    private final e.a.a_2<InviteListPresenter> presenterProvider;

    public InviteDetailFragment_MembersInjector(e.a.a_2<InviteListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static a_2<InviteDetailFragment> create(e.a.a_2<InviteListPresenter> presenterProvider) {
        return new InviteDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void a(InviteDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseRVFragmentInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
