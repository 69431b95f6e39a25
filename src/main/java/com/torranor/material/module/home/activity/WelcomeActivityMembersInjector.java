/*
 * Injects a WelcomeActivity's GuidancePresenter by handing the activity and the stored provider to
 * BaseRVActivityInjector.injectPresenter, after rejecting null.
 */
package com.torranor.material.module.home.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.home.presenter.GuidancePresenter;

public final class WelcomeActivityMembersInjector
    implements MembersInjector<WelcomeActivity> {
  /**
   * Kept unresolved: injectMembers passes the provider itself on, so the presenter is obtained
   * only during injection.
   */
  private final Provider<GuidancePresenter> presenterProvider;
  public WelcomeActivityMembersInjector(Provider<GuidancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<GuidancePresenter> presenterProvider) {
    return new WelcomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null target throws before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
