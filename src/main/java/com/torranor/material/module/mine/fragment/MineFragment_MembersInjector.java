/*
 * Dagger members injector for MineFragment: it keeps a UserPresenter provider and, in
 * injectMembers, passes the fragment and that provider on to
 * BaseRVFragmentInjector.injectPresenter.
 */
package com.torranor.material.module.mine.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVFragmentInjector;
import com.torranor.material.module.home.presenter.UserPresenter;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
    private final Provider<UserPresenter> presenterProvider;

    public MineFragment_MembersInjector(Provider<UserPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MineFragment> create(Provider<UserPresenter> presenterProvider) {
        return new MineFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MineFragment instance) {
        // Null is rejected with a NullPointerException first, so the shared injector helper is
        // only reached with a real fragment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseRVFragmentInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
