package com.torranor.material.module.mine.fragment;

import c.a_2;

import com.torranor.material.base.BaseRVFragmentInjector;
import com.torranor.material.module.home.presenter.UserPresenter;

/**
 * Supplies MineFragment with its UserPresenter from the provider. A null instance is refused with
 * an explicit message before anything is injected.
 */
public final class MineFragment_MembersInjector implements a_2<MineFragment> {
    private final e.a.a_2<UserPresenter> presenterProvider;

    public MineFragment_MembersInjector(e.a.a_2<UserPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static a_2<MineFragment> create(e.a.a_2<UserPresenter> presenterProvider) {
        return new MineFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void a(MineFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseRVFragmentInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
