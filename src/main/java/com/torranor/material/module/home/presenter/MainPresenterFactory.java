/*
 * Supplies MainPresenter instances for dependency injection. Each get() builds a fresh presenter
 * around an ApiClient from apiProvider, then applies membersInjector to fill injected fields
 * before returning it.
 */
package com.torranor.material.module.home.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;

  public MainPresenterFactory(MembersInjector<MainPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter presenter = new MainPresenter(apiProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory; the factory keeps no
   * presenter between calls.
   */
  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    return new MainPresenterFactory(membersInjector, apiProvider);
  }
}
