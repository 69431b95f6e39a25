/*
 * Dagger members injector for InviteDetailFragment: create or the constructor stores an
 * InviteListPresenter provider, and injectMembers passes the fragment with that provider to
 * BaseRVFragmentInjector.injectPresenter.
 */
package com.torranor.material.module.mine.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVFragmentInjector;
import com.torranor.material.module.mine.presenter.InviteListPresenter;

public final class InviteDetailFragment_MembersInjector implements MembersInjector<InviteDetailFragment> {
    private final Provider<InviteListPresenter> presenterProvider;

    public InviteDetailFragment_MembersInjector(Provider<InviteListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InviteDetailFragment> create(Provider<InviteListPresenter> presenterProvider) {
        return new InviteDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(InviteDetailFragment instance) {
        // A null fragment is refused with a NullPointerException before the helper call, so
        // injectPresenter never receives null from this class.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseRVFragmentInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
