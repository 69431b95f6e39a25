package com.torranor.material.module.home.presenter;

import com.torranor.material.network.api.ApiClient;

/**
 * Builds a new GuidancePresenter on every get() call and never shares one. create() is the static
 * entry point.
 */
public final class GuidancePresenterFactory implements c.b.a_2<GuidancePresenter> {
  private final c.a_2<GuidancePresenter> membersInjector;
  private final e.a.a_2<ApiClient> apiProvider;

  public GuidancePresenterFactory(c.a_2<GuidancePresenter> membersInjector, e.a.a_2<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public GuidancePresenter get() {
    // The presenter is constructed with the ApiClient from apiProvider, then handed with
    // membersInjector to the call below before being returned.
    GuidancePresenter presenter = new GuidancePresenter(apiProvider.get());
    c.b.b_2.a(membersInjector, presenter);
    return presenter;
  }

  public static c.b.a_2<GuidancePresenter> create(c.a_2<GuidancePresenter> membersInjector, e.a.a_2<ApiClient> apiProvider) {
    return new GuidancePresenterFactory(membersInjector, apiProvider);
  }
}
