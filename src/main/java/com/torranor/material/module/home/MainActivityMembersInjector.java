package com.torranor.material.module.home;

import c.a_2;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.home.presenter.MainPresenter;

/**
 * Injects the presenter into MainActivity through the shared BaseRVActivityInjector helper, so the
 * activity declares no injection code of its own.
 */
public final class MainActivityMembersInjector
    implements a_2<MainActivity> {
  private final e.a.a_2<MainPresenter> presenterProvider;
  public MainActivityMembersInjector(e.a.a_2<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<MainActivity> create(
      e.a.a_2<MainPresenter> presenterProvider) {
    return new MainActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(MainActivity instance) {
    // A null target is rejected here, before the helper touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
