/*
 * Supplies GuidancePresenter instances for dependency injection. get() constructs a new presenter
 * with an ApiClient from apiProvider, runs membersInjector on it for field injection, and returns
 * it. No instance is cached, so each get() call yields a separate presenter.
 */
package com.torranor.material.module.home.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GuidancePresenterFactory implements Factory<GuidancePresenter> {
  private final MembersInjector<GuidancePresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;

  public GuidancePresenterFactory(MembersInjector<GuidancePresenter> membersInjector, Provider<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public GuidancePresenter get() {
    // The presenter must be constructed before member injection, because the injector works on an
    // existing instance.
    GuidancePresenter presenter = new GuidancePresenter(apiProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<GuidancePresenter> create(MembersInjector<GuidancePresenter> membersInjector, Provider<ApiClient> apiProvider) {
    return new GuidancePresenterFactory(membersInjector, apiProvider);
  }
}
