/*
 * Dagger members injector for HomeFragment. It keeps the presenter Provider given to its
 * constructor or to create, and each injectMembers call hands the fragment and that provider to
 * BaseRVFragmentInjector.injectPresenter. A null fragment is rejected with a NullPointerException
 * before any injection happens.
 */
package com.torranor.material.module.home.fragment;

import dagger.MembersInjector;

import com.torranor.material.base.BaseRVFragmentInjector;
import com.torranor.material.module.home.presenter.RecommendPresenter;

import javax.inject.Provider;

/**
 * Description: 主页Fragment的依赖注入类
 */
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<RecommendPresenter> presenterProvider;

    public HomeFragmentMembersInjector(Provider<RecommendPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<RecommendPresenter> presenterProvider) {
        return new HomeFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseRVFragmentInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
