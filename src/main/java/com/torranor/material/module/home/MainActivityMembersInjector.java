/*
 * Supplies a MainActivity with its MainPresenter: injectMembers rejects a null activity, then
 * hands the activity and the stored provider to BaseRVActivityInjector.injectPresenter, which sets
 * the presenter.
 */
package com.torranor.material.module.home;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.home.presenter.MainPresenter;

public final class MainActivityMembersInjector
    implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;
  public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider) {
    return new MainActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
