/*
 * Lets Dagger fill in a ConfirmOrderActivity. create wraps an OrderPresenter provider.
 * injectMembers refuses a null activity with a NullPointerException, then hands the activity and
 * the same provider to BaseRVActivityInjector.injectPresenter on every call.
 */
package com.torranor.material.module.car.activity;

import dagger.MembersInjector;

import com.torranor.material.app.pay.presenter.OrderPresenter;
import com.torranor.material.base.BaseRVActivityInjector;

import javax.inject.Provider;

public final class ConfirmOrderActivity_MembersInjector implements MembersInjector<ConfirmOrderActivity> {
  private final Provider<OrderPresenter> provider;

  public ConfirmOrderActivity_MembersInjector(Provider<OrderPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ConfirmOrderActivity> create(Provider<OrderPresenter> provider) {
    return new ConfirmOrderActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, provider);
  }
}
