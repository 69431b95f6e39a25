/*
 * Supplies ProductOrderPresenter instances for Dagger. get() takes an ApiClient from the provider,
 * creates a new ProductOrderPresenter with it, then applies the members injector before returning
 * it, so every call gives a separate presenter. The static create() only wraps the constructor.
 */
package com.torranor.material.app.shop.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.torranor.material.network.api.ApiClient;

public final class ProductOrderPresenterFactory implements Factory<ProductOrderPresenter> {
  private final MembersInjector<ProductOrderPresenter> membersInjector;

  private final Provider<ApiClient> apiServiceProvider;

  public ProductOrderPresenterFactory(
      MembersInjector<ProductOrderPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProductOrderPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ProductOrderPresenter(apiServiceProvider.get()));
  }

  public static Factory<ProductOrderPresenter> create(
      MembersInjector<ProductOrderPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider) {
    return new ProductOrderPresenterFactory(membersInjector, apiServiceProvider);
  }
}
