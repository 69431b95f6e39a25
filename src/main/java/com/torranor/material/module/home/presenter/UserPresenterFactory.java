/*
 * Supplies UserPresenter instances to the injector. get() constructs one with an ApiClient from
 * apiProvider, runs membersInjector on it for field injection, and returns the new presenter.
 */
package com.torranor.material.module.home.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;

  public UserPresenterFactory(MembersInjector<UserPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserPresenter get() {
    UserPresenter presenter = new UserPresenter(apiProvider.get());
    // Injection runs after construction, so injected fields are not yet set while the constructor
    // executes.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<UserPresenter> create(MembersInjector<UserPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    return new UserPresenterFactory(membersInjector, apiProvider);
  }
}
