/*
 * Builds CompanyPresenter instances for Dagger. get() takes an ApiClient from the provider,
 * constructs a new presenter with it, then runs the members injector over it before returning it,
 * so each call yields a fresh instance. create() is a static shorthand for the constructor.
 */
package com.torranor.material.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.torranor.material.network.api.ApiClient;

public final class CompanyPresenterFactory implements Factory<CompanyPresenter> {
  private final MembersInjector<CompanyPresenter> membersInjector;

  private final Provider<ApiClient> apiServiceProvider;

  public CompanyPresenterFactory(
      MembersInjector<CompanyPresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CompanyPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CompanyPresenter(apiServiceProvider.get()));
  }

  public static Factory<CompanyPresenter> create(
      MembersInjector<CompanyPresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
    return new CompanyPresenterFactory(membersInjector, apiServiceProvider);
  }
}
