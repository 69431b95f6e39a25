package com.torranor.material.module.mine.fragment;

import c.a_2;

import com.torranor.material.base.BaseRVFragmentInjector;
import com.torranor.material.module.mine.presenter.CouponPresenter;

/**
 * Hands a CouponFragment its presenter from the provider. A null target is rejected first with a
 * clear message rather than failing later inside injection.
 */
public final class CouponFragment_MembersInjector implements a_2<CouponFragment> {
    private final e.a.a_2<CouponPresenter> presenterProvider;

    public CouponFragment_MembersInjector(e.a.a_2<CouponPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static a_2<CouponFragment> create(e.a.a_2<CouponPresenter> presenterProvider) {
        return new CouponFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void a(CouponFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseRVFragmentInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
