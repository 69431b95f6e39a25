/*
 * Produces SearchPresenterImpl instances for Dagger. get() takes an ApiClient from the provider,
 * passes it to a new SearchPresenterImpl, runs the members injector over that instance and returns
 * it, so each call yields a new object. create() simply calls the constructor.
 */
package com.torranor.material.app.shop.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.torranor.material.network.api.ApiClient;

public final class GoodsDetailPresenterFactory implements Factory<SearchPresenterImpl> {
  private final MembersInjector<SearchPresenterImpl> membersInjector;

  private final Provider<ApiClient> apiServiceProvider;

  public GoodsDetailPresenterFactory(
      MembersInjector<SearchPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SearchPresenterImpl(apiServiceProvider.get()));
  }

  public static Factory<SearchPresenterImpl> create(
      MembersInjector<SearchPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {
    return new GoodsDetailPresenterFactory(membersInjector, apiServiceProvider);
  }
}
