/*
 * Dagger factory for GoodsDetailPresenterImpl. Each get() constructs a new presenter from the
 * provider's ApiClient, then runs the members injector on it, so injected fields and methods are
 * set only after the constructor has finished.
 */
package com.torranor.material.app.shop.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GoodsDetailPresenterImplFactory implements Factory<GoodsDetailPresenterImpl> {
  private final MembersInjector<GoodsDetailPresenterImpl> membersInjector;
  private final Provider<ApiClient> apiServiceProvider;
  public GoodsDetailPresenterImplFactory(MembersInjector<GoodsDetailPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {  
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }
  @Override
  public GoodsDetailPresenterImpl get() {  
    // The provider is asked for a client on every call rather than once, so the factory holds no
    // ApiClient of its own.
    GoodsDetailPresenterImpl presenter = new GoodsDetailPresenterImpl(apiServiceProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }
  /**
   * Static helper that returns a new factory over the given injector and provider.
   */
  public static Factory<GoodsDetailPresenterImpl> create(MembersInjector<GoodsDetailPresenterImpl> membersInjector, Provider<ApiClient> apiServiceProvider) {
    return new GoodsDetailPresenterImplFactory(membersInjector, apiServiceProvider);
  }
}
