/*
 * Dagger factory for SearchPresenterImpl. Each get() builds a new presenter from the ApiClient the
 * provider supplies, then applies the members injector, so constructor injection always precedes
 * member injection.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SearchPresenterImplFactory implements Factory<SearchPresenterImpl> {
  private final MembersInjector<SearchPresenterImpl> membersInjector;
  private final Provider<ApiClient> apiServiceProvider;
  public SearchPresenterImplFactory(MembersInjector<SearchPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {  
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }
  @Override
  public SearchPresenterImpl get() {  
    // A fresh presenter and a fresh provider lookup on every call; the factory caches neither.
    SearchPresenterImpl presenter = new SearchPresenterImpl(apiServiceProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }
  /**
   * Static helper that wraps the injector and provider in a new factory.
   */
  public static Factory<SearchPresenterImpl> create(MembersInjector<SearchPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {
    return new SearchPresenterImplFactory(membersInjector, apiServiceProvider);
  }
}
