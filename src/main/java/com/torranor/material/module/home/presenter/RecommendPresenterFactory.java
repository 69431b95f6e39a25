/*
 * Provides RecommendPresenter instances to the injector. get() creates a new presenter with the
 * ApiClient from apiProvider, runs membersInjector over it so that any injected fields are set,
 * and returns it.
 */
package com.torranor.material.module.home.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RecommendPresenterFactory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;

  public RecommendPresenterFactory(MembersInjector<RecommendPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendPresenter get() {
    // apiProvider.get() runs on every get(), so whether presenters share one client depends on how
    // that provider is bound.
    RecommendPresenter presenter = new RecommendPresenter(apiProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<RecommendPresenter> create(MembersInjector<RecommendPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    return new RecommendPresenterFactory(membersInjector, apiProvider);
  }
}
