/*
 * Dagger members injector that holds a LoginPresenter provider for LoginActivity. injectMembers
 * throws a NullPointerException for a null activity and otherwise hands both to
 * BaseRVActivityInjector.injectPresenter, the same path the register and company-auth injectors
 * use.
 */
package com.torranor.material.module.login.activity;

import dagger.MembersInjector;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.account.presenter.LoginPresenter;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The check runs before delegation, so a null activity fails here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
