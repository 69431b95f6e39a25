/*
 * Supplies a CompanyAuthActivity with its CompanyPresenter through Dagger. create or the
 * constructor keeps the provider, and each injectMembers call first rejects a null activity with a
 * NullPointerException. It then passes the activity and provider to
 * BaseRVActivityInjector.injectPresenter, so the presenter is assigned by the base-activity
 * injector, not here.
 */
package com.torranor.material.module.login.activity;

import dagger.MembersInjector;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.account.presenter.CompanyPresenter;

import javax.inject.Provider;

public final class CompanyAuthActivity_MembersInjector implements MembersInjector<CompanyAuthActivity> {
  private final Provider<CompanyPresenter> presenterProvider;

  public CompanyAuthActivity_MembersInjector(Provider<CompanyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanyAuthActivity> create(
      Provider<CompanyPresenter> presenterProvider) {
    return new CompanyAuthActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompanyAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
