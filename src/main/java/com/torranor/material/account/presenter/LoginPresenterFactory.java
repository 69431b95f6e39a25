/*
 * Supplies LoginPresenter instances for Dagger. get() asks the provider for an ApiClient, builds a
 * new LoginPresenter around it and passes it through the members injector before returning it, so
 * every call creates a separate presenter. The static create() only wraps the constructor.
 */
package com.torranor.material.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.torranor.material.network.api.ApiClient;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<ApiClient> apiServiceProvider;

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LoginPresenter(apiServiceProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
    return new LoginPresenterFactory(membersInjector, apiServiceProvider);
  }
}
