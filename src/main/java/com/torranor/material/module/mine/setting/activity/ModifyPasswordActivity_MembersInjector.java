/*
 * Fills the presenter of a ModifyPasswordActivity from a Dagger provider by passing the activity
 * and the provider to BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.mine.setting.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.mine.account.ModifyPasswordPresenter;

public final class ModifyPasswordActivity_MembersInjector implements MembersInjector<ModifyPasswordActivity> {
  private final Provider<ModifyPasswordPresenter> create;

  public ModifyPasswordActivity_MembersInjector(Provider<ModifyPasswordPresenter> create) {
    this.create = create;
  }

  /**
   * Static factory that only wraps the given provider in a new injector.
   */
  public static MembersInjector<ModifyPasswordActivity> create(
      Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider) {
    return new ModifyPasswordActivity_MembersInjector(modifyPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    // A null target fails at once with NullPointerException, before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, create);
  }
}
