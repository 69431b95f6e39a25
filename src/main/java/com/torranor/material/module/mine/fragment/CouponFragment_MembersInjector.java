/*
 * Dagger members injector for CouponFragment: it keeps the CouponPresenter provider given to its
 * constructor or to create, and on injectMembers hands the fragment and that provider to
 * BaseRVFragmentInjector.injectPresenter.
 */
package com.torranor.material.module.mine.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVFragmentInjector;
import com.torranor.material.module.mine.presenter.CouponPresenter;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
    private final Provider<CouponPresenter> presenterProvider;

    public CouponFragment_MembersInjector(Provider<CouponPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CouponFragment> create(Provider<CouponPresenter> presenterProvider) {
        return new CouponFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CouponFragment instance) {
        // A null fragment fails here with a NullPointerException, so the shared helper is only
        // ever called with a real instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseRVFragmentInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
