/*
 * Dagger factory for EvaluatePresenterImpl. Each get() creates a new presenter with an ApiClient
 * from the provider, then runs the members injector on it, so injected members appear only after
 * the constructor has returned.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EvaluatePresenterImplFactory implements Factory<EvaluatePresenterImpl> {
  private final MembersInjector<EvaluatePresenterImpl> membersInjector;
  private final Provider<ApiClient> apiServiceProvider;
  public EvaluatePresenterImplFactory(MembersInjector<EvaluatePresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {  
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }
  @Override
  public EvaluatePresenterImpl get() {  
    // The provider is queried on every call, so each presenter gets whatever ApiClient the
    // provider yields at that moment.
    EvaluatePresenterImpl presenter = new EvaluatePresenterImpl(apiServiceProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }
  /**
   * Static helper that wraps the injector and provider in a new factory.
   */
  public static Factory<EvaluatePresenterImpl> create(MembersInjector<EvaluatePresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {
    return new EvaluatePresenterImplFactory(membersInjector, apiServiceProvider);
  }
}
