/*
 * Dagger factory for OrderPresenter. get() builds a new presenter from the ApiClient that
 * apiProvider supplies, then applies membersInjector.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;

  public OrderPresenterFactory(
      MembersInjector<OrderPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderPresenter get() {
    // Each call creates a fresh instance and nothing is cached here, so two get() calls yield two
    // presenters.
    return (OrderPresenter)
        MembersInjectors.injectMembers(
            membersInjector, new OrderPresenter(apiProvider.get()));
  }

  /**
   * Only wraps the providers; neither provider is called until get().
   */
  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    return new OrderPresenterFactory(membersInjector, apiProvider);
  }
}
