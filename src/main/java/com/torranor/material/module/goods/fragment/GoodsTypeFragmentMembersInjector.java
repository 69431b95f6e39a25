/*
 * Gives a GoodsTypeFragment an EmptyPresenterImpl through Dagger's MembersInjector. The factory
 * method create and the constructor both just capture the provider. injectMembers refuses a null
 * target and delegates to BaseRVFragmentInjector.injectPresenter.
 */
package com.torranor.material.module.goods.fragment;

import com.torranor.material.app.shop.presenter.EmptyPresenterImpl;
import com.torranor.material.base.BaseRVFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsTypeFragmentMembersInjector implements MembersInjector<GoodsTypeFragment> {
  private final Provider<EmptyPresenterImpl> mPresenterProvider;

  public GoodsTypeFragmentMembersInjector(Provider<EmptyPresenterImpl> presenterProvider) {
    this.mPresenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsTypeFragment> create(
      Provider<EmptyPresenterImpl> presenterProvider) {
    return new GoodsTypeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsTypeFragment instance) {
    // Null is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The same shared helper serves every fragment injector here, parameterised only by the
    // provider type.
    BaseRVFragmentInjector.injectPresenter(instance, mPresenterProvider);
  }
}
