/*
 * Gives SettingActivity its LogoutPresenter by passing the activity and presenterProvider to
 * BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.mine.setting.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.mine.account.LogoutPresenter;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<LogoutPresenter> presenterProvider;

  public SettingActivity_MembersInjector(Provider<LogoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that only wraps the provider in a new injector.
   */
  public static MembersInjector<SettingActivity> create(
      Provider<LogoutPresenter> logoutPresenterProvider) {
    return new SettingActivity_MembersInjector(logoutPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null target fails with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
