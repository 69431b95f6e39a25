/*
 * Creates PackagePresenter instances for Dagger. get() pulls an ApiClient from the provider,
 * builds a new PackagePresenter around it and lets the members injector fill it before returning
 * it, so every call returns a distinct presenter. The static create() just forwards to the
 * constructor.
 */
package com.torranor.material.app.shop.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.torranor.material.network.api.ApiClient;

public final class PackagePresenterFactory implements Factory<PackagePresenter> {
  private final MembersInjector<PackagePresenter> membersInjector;

  private final Provider<ApiClient> apiServiceProvider;

  public PackagePresenterFactory(
      MembersInjector<PackagePresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PackagePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PackagePresenter(apiServiceProvider.get()));
  }

  public static Factory<PackagePresenter> create(
      MembersInjector<PackagePresenter> membersInjector, Provider<ApiClient> apiServiceProvider) {
    return new PackagePresenterFactory(membersInjector, apiServiceProvider);
  }
}
