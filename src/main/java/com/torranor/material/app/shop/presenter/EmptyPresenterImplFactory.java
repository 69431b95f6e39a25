/*
 * Dagger factory for EmptyPresenterImpl. Each get() creates a new presenter and then runs the
 * members injector on it, so any injected members are set after construction.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EmptyPresenterImplFactory implements Factory<EmptyPresenterImpl> {
  private final MembersInjector<EmptyPresenterImpl> membersInjector;
  private final Provider<ApiClient> apiServiceProvider;
  public EmptyPresenterImplFactory(MembersInjector<EmptyPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {  
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }
  @Override
  public EmptyPresenterImpl get() {  
    // An ApiClient is still taken from the provider on every call, even though the constructor
    // does not keep it.
    EmptyPresenterImpl presenter = new EmptyPresenterImpl(apiServiceProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }
  /**
   * Static helper returning a new factory over the given injector and provider.
   */
  public static Factory<EmptyPresenterImpl> create(MembersInjector<EmptyPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {
    return new EmptyPresenterImplFactory(membersInjector, apiServiceProvider);
  }
}
