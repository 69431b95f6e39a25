/*
 * Lets Dagger fill a DelayOrderActivity through the MembersInjector interface. The Provider given
 * to the constructor or to create is stored once, and each injectMembers call passes the activity
 * and that provider to BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.mine.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.mine.presenter.DelayOrderPresenter;

public final class DelayOrderActivityMembersInjector implements MembersInjector<DelayOrderActivity> {
  private final Provider<DelayOrderPresenter> presenterProvider;

  public DelayOrderActivityMembersInjector(Provider<DelayOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DelayOrderActivity> create(
      Provider<DelayOrderPresenter> presenterProvider) {
    return new DelayOrderActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DelayOrderActivity instance) {
    // A null activity is rejected with a NullPointerException before any injection work is done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
