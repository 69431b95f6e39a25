/*
 * Gives a GoodsTabFragment a SearchPresenterImpl through Dagger's MembersInjector. create builds
 * the injector around one provider, which stays fixed for its lifetime. injectMembers guards
 * against null and forwards the work to BaseRVFragmentInjector.injectPresenter.
 */
package com.torranor.material.module.goods.fragment;

import com.torranor.material.app.shop.presenter.SearchPresenterImpl;
import com.torranor.material.base.BaseRVFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsTabFragmentMembersInjector implements MembersInjector<GoodsTabFragment> {
  private final Provider<SearchPresenterImpl> mPresenterProvider;

  public GoodsTabFragmentMembersInjector(Provider<SearchPresenterImpl> presenterProvider) {
    this.mPresenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsTabFragment> create(
      Provider<SearchPresenterImpl> presenterProvider) {
    return new GoodsTabFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsTabFragment instance) {
    // Null input throws NullPointerException with a fixed message, and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper receives the provider, not a resolved presenter.
    BaseRVFragmentInjector.injectPresenter(instance, mPresenterProvider);
  }
}
