/*
 * Lets Dagger fill a MyAgreementActivity through the MembersInjector interface. The Provider given
 * to the constructor or to create is kept, and each injectMembers call passes the activity and
 * that provider to BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.mine.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.mine.presenter.MinePresenter;

public final class MyAgreementActivityMembersInjector implements MembersInjector<MyAgreementActivity> {
  private final Provider<MinePresenter> presenterProvider;

  public MyAgreementActivityMembersInjector(Provider<MinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAgreementActivity> create(
      Provider<MinePresenter> presenterProvider) {
    return new MyAgreementActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAgreementActivity instance) {
    // A null target fails here with a NullPointerException, so injectPresenter only ever sees a
    // real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
