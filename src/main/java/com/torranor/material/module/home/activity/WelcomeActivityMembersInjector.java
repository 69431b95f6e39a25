package com.torranor.material.module.home.activity;

import c.a_2;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.home.presenter.GuidancePresenter;

/**
 * Injects the presenter into WelcomeActivity through the shared BaseRVActivityInjector helper,
 * using the provider given at creation.
 */
public final class WelcomeActivityMembersInjector
    implements a_2<WelcomeActivity> {
  private final e.a.a_2<GuidancePresenter> presenterProvider;
  public WelcomeActivityMembersInjector(e.a.a_2<GuidancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<WelcomeActivity> create(
      e.a.a_2<GuidancePresenter> presenterProvider) {
    return new WelcomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(WelcomeActivity instance) {
    // A null target is rejected here, before the helper touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
