/*
 * Gives GoodsDetailActivity its presenter provider during Dagger member injection. A component
 * builds this injector once, through the constructor or create, with a Provider of
 * GoodsDetailPresenterImpl. It then calls injectMembers for each activity, which rejects null and
 * hands the instance and provider to BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.goods.activity;

import dagger.MembersInjector;

import com.torranor.material.app.shop.presenter.GoodsDetailPresenterImpl;
import com.torranor.material.base.BaseRVActivityInjector;

import javax.inject.Provider;

public final class GoodsDetailActivity_MembersInjector implements MembersInjector<GoodsDetailActivity> {
    private final Provider<GoodsDetailPresenterImpl> presenterProvider;

    public GoodsDetailActivity_MembersInjector(Provider<GoodsDetailPresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Same result as the constructor: one injector bound to this provider.
     */
    public static MembersInjector<GoodsDetailActivity> create(Provider<GoodsDetailPresenterImpl> presenterProvider) {
        return new GoodsDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GoodsDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Receives the provider itself, not a presenter, so whether and when get() runs is
            // decided inside injectPresenter.
            BaseRVActivityInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
