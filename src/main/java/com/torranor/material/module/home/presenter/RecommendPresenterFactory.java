package com.torranor.material.module.home.presenter;

import com.torranor.material.network.api.ApiClient;

/**
 * Builds a new RecommendPresenter on every get() call and never shares one. create() is the static
 * entry point.
 */
public final class RecommendPresenterFactory implements c.b.a_2<RecommendPresenter> {
  private final c.a_2<RecommendPresenter> membersInjector;
  private final e.a.a_2<ApiClient> apiProvider;

  public RecommendPresenterFactory(c.a_2<RecommendPresenter> membersInjector, e.a.a_2<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendPresenter get() {
    // The presenter is constructed with the ApiClient from apiProvider, then handed with
    // membersInjector to the call below before being returned.
    RecommendPresenter presenter = new RecommendPresenter(apiProvider.get());
    c.b.b_2.a(membersInjector, presenter);
    return presenter;
  }

  public static c.b.a_2<RecommendPresenter> create(c.a_2<RecommendPresenter> membersInjector, e.a.a_2<ApiClient> apiProvider) {
    return new RecommendPresenterFactory(membersInjector, apiProvider);
  }
}
