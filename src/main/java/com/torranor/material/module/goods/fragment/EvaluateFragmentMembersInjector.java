/*
 * Gives an EvaluateFragment its EvaluatePresenterImpl under Dagger's MembersInjector contract.
 * create wraps the provider. injectMembers rejects a null fragment and then hands both the
 * fragment and the provider to BaseRVFragmentInjector.injectPresenter.
 */
package com.torranor.material.module.goods.fragment;

import com.torranor.material.app.shop.presenter.EvaluatePresenterImpl;
import com.torranor.material.base.BaseRVFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateFragmentMembersInjector implements MembersInjector<EvaluateFragment> {
  private final Provider<EvaluatePresenterImpl> mPresenterProvider;

  public EvaluateFragmentMembersInjector(Provider<EvaluatePresenterImpl> presenterProvider) {
    this.mPresenterProvider = presenterProvider;
  }

  public static MembersInjector<EvaluateFragment> create(
      Provider<EvaluatePresenterImpl> presenterProvider) {
    return new EvaluateFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EvaluateFragment instance) {
    // A null target fails at once with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so this class never calls get().
    BaseRVFragmentInjector.injectPresenter(instance, mPresenterProvider);
  }
}
