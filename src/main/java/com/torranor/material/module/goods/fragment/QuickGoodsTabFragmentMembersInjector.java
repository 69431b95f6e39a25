package com.torranor.material.module.goods.fragment;

import com.torranor.material.app.shop.presenter.PackagePresenter;
import com.torranor.material.base.BaseRVFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for QuickGoodsTabFragment. It passes the PackagePresenter provider to
 * BaseRVFragmentInjector.injectPresenter, which does the injection.
 */
public final class QuickGoodsTabFragmentMembersInjector implements MembersInjector<QuickGoodsTabFragment> {
  private final Provider<PackagePresenter> mPresenterProvider;

  public QuickGoodsTabFragmentMembersInjector(Provider<PackagePresenter> presenterProvider) {
    this.mPresenterProvider = presenterProvider;
  }

  public static MembersInjector<QuickGoodsTabFragment> create(
      Provider<PackagePresenter> presenterProvider) {
    return new QuickGoodsTabFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuickGoodsTabFragment instance) {
    // A null target fails at once with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragmentInjector.injectPresenter(instance, mPresenterProvider);
  }
}
