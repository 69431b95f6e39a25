/*
 * Gives a QuickGoodsFragment a CategoryPresenterImpl through Dagger's MembersInjector, the same
 * presenter type GoodsFragment gets. create wraps the provider, and injectMembers null-checks the
 * fragment and delegates to BaseRVFragmentInjector.injectPresenter.
 */
package com.torranor.material.module.goods.fragment;

import com.torranor.material.app.shop.presenter.CategoryPresenterImpl;
import com.torranor.material.base.BaseRVFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickGoodsFragmentMembersInjector implements MembersInjector<QuickGoodsFragment> {
  private final Provider<CategoryPresenterImpl> mPresenterProvider;

  public QuickGoodsFragmentMembersInjector(Provider<CategoryPresenterImpl> presenterProvider) {
    this.mPresenterProvider = presenterProvider;
  }

  public static MembersInjector<QuickGoodsFragment> create(
      Provider<CategoryPresenterImpl> presenterProvider) {
    return new QuickGoodsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuickGoodsFragment instance) {
    // A null fragment throws NullPointerException here rather than failing inside the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider, so obtaining the presenter is left to the helper.
    BaseRVFragmentInjector.injectPresenter(instance, mPresenterProvider);
  }
}
