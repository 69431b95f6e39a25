package com.torranor.material.module.home.presenter;

import com.torranor.material.network.api.ApiClient;

/**
 * Builds a new MainPresenter on every get() call and never shares one. create() is the static
 * entry point.
 */
public final class MainPresenterFactory implements c.b.a_2<MainPresenter> {
  private final c.a_2<MainPresenter> membersInjector;
  private final e.a.a_2<ApiClient> apiProvider;

  public MainPresenterFactory(c.a_2<MainPresenter> membersInjector, e.a.a_2<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MainPresenter get() {
    // Constructed with the ApiClient from apiProvider first, then passed with membersInjector to
    // the call below before returning.
    MainPresenter presenter = new MainPresenter(apiProvider.get());
    c.b.b_2.a(membersInjector, presenter);
    return presenter;
  }

  public static c.b.a_2<MainPresenter> create(c.a_2<MainPresenter> membersInjector, e.a.a_2<ApiClient> apiProvider) {
    return new MainPresenterFactory(membersInjector, apiProvider);
  }
}
