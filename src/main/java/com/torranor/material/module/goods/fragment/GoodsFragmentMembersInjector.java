/*
 * Gives a GoodsFragment a CategoryPresenterImpl through Dagger's MembersInjector. The static
 * create wraps a provider in a new injector, and injectMembers checks the target and delegates the
 * actual assignment to BaseRVFragmentInjector.injectPresenter.
 */
package com.torranor.material.module.goods.fragment;

import com.torranor.material.app.shop.presenter.CategoryPresenterImpl;
import com.torranor.material.base.BaseRVFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsFragmentMembersInjector implements MembersInjector<GoodsFragment> {
  private final Provider<CategoryPresenterImpl> mPresenterProvider;

  public GoodsFragmentMembersInjector(Provider<CategoryPresenterImpl> presenterProvider) {
    this.mPresenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsFragment> create(
      Provider<CategoryPresenterImpl> presenterProvider) {
    return new GoodsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsFragment instance) {
    // A null fragment throws NullPointerException, so the shared helper never sees one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider rather than a presenter instance.
    BaseRVFragmentInjector.injectPresenter(instance, mPresenterProvider);
  }
}
