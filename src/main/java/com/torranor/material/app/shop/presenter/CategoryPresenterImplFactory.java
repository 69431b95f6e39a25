/*
 * Dagger factory for CategoryPresenterImpl. Each get() builds a new presenter with the ApiClient
 * taken from the provider, then applies the members injector, so injected members are set only
 * after the constructor has run.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CategoryPresenterImplFactory implements Factory<CategoryPresenterImpl> {
  private final MembersInjector<CategoryPresenterImpl> membersInjector;
  private final Provider<ApiClient> apiServiceProvider;
  public CategoryPresenterImplFactory(MembersInjector<CategoryPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {  
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }
  @Override
  public CategoryPresenterImpl get() {  
    // The provider is asked for an ApiClient on every get(), not once when the factory is built.
    CategoryPresenterImpl presenter = new CategoryPresenterImpl(apiServiceProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }
  /**
   * Static helper that returns a new factory over the given injector and provider.
   */
  public static Factory<CategoryPresenterImpl> create(MembersInjector<CategoryPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {
    return new CategoryPresenterImplFactory(membersInjector, apiServiceProvider);
  }
}
