/*
 * Dagger members injector that gives RegisterActivity its RegisterPresenter. create and the
 * constructor store the provider, and injectMembers rejects a null activity with a
 * NullPointerException before passing the activity and provider to
 * BaseRVActivityInjector.injectPresenter, the same path the other injectors here use.
 */
package com.torranor.material.module.login.activity;

import dagger.MembersInjector;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.account.presenter.RegisterPresenter;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
