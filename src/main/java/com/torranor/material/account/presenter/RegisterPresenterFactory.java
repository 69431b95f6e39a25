/*
 * Creates RegisterPresenter instances for Dagger. get() fetches an ApiClient from the provider,
 * constructs a new RegisterPresenter with it and applies the members injector to it before
 * returning it, so each call produces its own presenter. create() is a static wrapper around the
 * constructor.
 */
package com.torranor.material.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.torranor.material.network.api.ApiClient;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;

  private final Provider<ApiClient> apiServiceProvider;

  public RegisterPresenterFactory(
      MembersInjector<RegisterPresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new RegisterPresenter(apiServiceProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
    return new RegisterPresenterFactory(membersInjector, apiServiceProvider);
  }
}
