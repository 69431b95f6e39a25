/*
 * Lets Dagger fill an AddressAddActivity through the MembersInjector interface. The Provider given
 * to the constructor or to create is kept, and each injectMembers call passes the activity and
 * that provider to BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.mine.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.mine.presenter.AddressPresenter;

public final class AddressAddActivityMembersInjector implements MembersInjector<AddressAddActivity> {
  private final Provider<AddressPresenter> presenterProvider;

  public AddressAddActivityMembersInjector(Provider<AddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressAddActivity> create(
      Provider<AddressPresenter> presenterProvider) {
    return new AddressAddActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressAddActivity instance) {
    // A null target fails here with a NullPointerException, so injectPresenter only ever sees a
    // real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
