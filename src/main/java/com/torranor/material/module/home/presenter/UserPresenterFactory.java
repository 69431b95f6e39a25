package com.torranor.material.module.home.presenter;

import com.torranor.material.network.api.ApiClient;

/**
 * Builds a new UserPresenter on every get() call and never shares one. create() is the static
 * entry point.
 */
public final class UserPresenterFactory implements c.b.a_2<UserPresenter> {
  private final c.a_2<UserPresenter> membersInjector;
  private final e.a.a_2<ApiClient> apiProvider;

  public UserPresenterFactory(c.a_2<UserPresenter> membersInjector, e.a.a_2<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserPresenter get() {
    // Constructed with the ApiClient from apiProvider first, then passed with membersInjector to
    // the call below before returning.
    UserPresenter presenter = new UserPresenter(apiProvider.get());
    c.b.b_2.a(membersInjector, presenter);
    return presenter;
  }

  public static c.b.a_2<UserPresenter> create(c.a_2<UserPresenter> membersInjector, e.a.a_2<ApiClient> apiProvider) {
    return new UserPresenterFactory(membersInjector, apiProvider);
  }
}
