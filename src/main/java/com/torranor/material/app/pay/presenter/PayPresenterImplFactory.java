/*
 * Dagger factory for PayPresenterImpl. Each get() call builds a new presenter from the ApiClient
 * supplied by the provider, then runs the members injector on it. Constructor injection therefore
 * finishes before any field or method injection.
 */
package com.torranor.material.app.pay.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PayPresenterImplFactory implements Factory<PayPresenterImpl> {
  private final MembersInjector<PayPresenterImpl> membersInjector;
  private final Provider<ApiClient> apiServiceProvider;
  public PayPresenterImplFactory(MembersInjector<PayPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {  
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }
  @Override
  public PayPresenterImpl get() {  
    PayPresenterImpl presenter = new PayPresenterImpl(apiServiceProvider.get());
    // Runs after the constructor, so members injected here are not yet set while the constructor
    // runs.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }
  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<PayPresenterImpl> create(MembersInjector<PayPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {
    return new PayPresenterImplFactory(membersInjector, apiServiceProvider);
  }
}
