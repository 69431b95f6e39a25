/*
 * Gives PackageGoodsDetailActivity a ProductOrderPresenter provider during Dagger member
 * injection. A component builds the injector once, through the constructor or create. It then
 * calls injectMembers for each activity, which throws on null and otherwise hands the instance and
 * provider to BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.goods.activity;

import dagger.MembersInjector;

import com.torranor.material.app.shop.presenter.ProductOrderPresenter;
import com.torranor.material.base.BaseRVActivityInjector;

import javax.inject.Provider;

public final class PackageGoodsDetailActivity_MembersInjector implements MembersInjector<PackageGoodsDetailActivity> {
    /**
     * Kept for the injector's lifetime and passed unchanged to every injectMembers call.
     */
    private final Provider<ProductOrderPresenter> presenterProvider;

    public PackageGoodsDetailActivity_MembersInjector(Provider<ProductOrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PackageGoodsDetailActivity> create(Provider<ProductOrderPresenter> presenterProvider) {
        return new PackageGoodsDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PackageGoodsDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseRVActivityInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
