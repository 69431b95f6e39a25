package com.torranor.material.module.home.presenter;

import com.torranor.material.network.api.ApiClient;

/**
 * Builds a new SearchPresenter on every get() call and never shares one. create() is the static
 * entry point.
 */
public final class SearchPresenterFactory implements c.b.a_2<SearchPresenter> {
  private final c.a_2<SearchPresenter> membersInjector;
  private final e.a.a_2<ApiClient> apiProvider;

  public SearchPresenterFactory(c.a_2<SearchPresenter> membersInjector, e.a.a_2<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchPresenter get() {
    // Constructed with the ApiClient from apiProvider first, then passed with membersInjector to
    // the call below before returning.
    SearchPresenter presenter = new SearchPresenter(apiProvider.get());
    c.b.b_2.a(membersInjector, presenter);
    return presenter;
  }

  public static c.b.a_2<SearchPresenter> create(c.a_2<SearchPresenter> membersInjector, e.a.a_2<ApiClient> apiProvider) {
    return new SearchPresenterFactory(membersInjector, apiProvider);
  }
}
