/*
 * Lets Dagger fill an AddressActivity through the MembersInjector interface. The Provider given to
 * the constructor or to create is kept and reused for every injection, and each injectMembers call
 * hands the activity and that provider to BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.mine.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.mine.presenter.AddressListPresenter;

public final class AddressActivityMembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<AddressListPresenter> presenterProvider;

  public AddressActivityMembersInjector(Provider<AddressListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<AddressListPresenter> presenterProvider) {
    return new AddressActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
