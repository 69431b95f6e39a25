/*
 * Dagger members injector for CarFragment. It holds a CartPresenter provider and, in
 * injectMembers, passes it to BaseRVFragmentInjector.injectPresenter to fill the fragment's
 * presenter.
 */
package com.torranor.material.module.car.fragment;

import com.torranor.material.app.pay.presenter.CartPresenter;
import com.torranor.material.base.BaseRVFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarFragment_MembersInjector implements MembersInjector<CarFragment> {
  private final Provider<CartPresenter> presenterProvider;

  public CarFragment_MembersInjector(Provider<CartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarFragment> create(
      Provider<CartPresenter> presenterProvider) {
    return new CarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarFragment instance) {
    // A null fragment throws right away, before any presenter is requested from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
