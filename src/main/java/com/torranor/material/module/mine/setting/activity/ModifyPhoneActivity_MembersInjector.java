/*
 * Supplies ModifyPhoneActivity with its CheckPhonePresenter by handing the activity and
 * presenterProvider to BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.mine.setting.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.mine.account.CheckPhonePresenter;

public final class ModifyPhoneActivity_MembersInjector implements MembersInjector<ModifyPhoneActivity> {
  private final Provider<CheckPhonePresenter> presenterProvider;

  public ModifyPhoneActivity_MembersInjector(Provider<CheckPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<ModifyPhoneActivity> create(
      Provider<CheckPhonePresenter> checkPhonePresenterProvider) {
    return new ModifyPhoneActivity_MembersInjector(checkPhonePresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPhoneActivity instance) {
    // Null targets are rejected with NullPointerException before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
