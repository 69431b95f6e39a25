/*
 * Lets Dagger fill in a PaySelectActivity. create wraps a PayPresenterImpl provider. injectMembers
 * refuses a null activity with a NullPointerException, then passes the activity and the same
 * provider to BaseRVActivityInjector.injectPresenter, which fills the presenter that
 * PaySelectActivity calls.
 */
package com.torranor.material.module.car.activity;

import dagger.MembersInjector;

import com.torranor.material.app.pay.presenter.PayPresenterImpl;
import com.torranor.material.base.BaseRVActivityInjector;

import javax.inject.Provider;

public final class PaySelectActivity_MembersInjector implements MembersInjector<PaySelectActivity> {
  private final Provider<PayPresenterImpl> provider;

  public PaySelectActivity_MembersInjector(Provider<PayPresenterImpl> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PaySelectActivity> create(
      Provider<PayPresenterImpl> provider) {
    return new PaySelectActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PaySelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, provider);
  }
}
