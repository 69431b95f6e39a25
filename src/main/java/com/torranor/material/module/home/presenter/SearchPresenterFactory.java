/*
 * Creates SearchPresenter instances for dependency injection. get() passes an ApiClient from
 * apiProvider to the constructor, then lets membersInjector inject fields on the new object before
 * returning it.
 */
package com.torranor.material.module.home.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;

  public SearchPresenterFactory(MembersInjector<SearchPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter presenter = new SearchPresenter(apiProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static creator for the factory; it only stores the two dependencies, and no presenter is built
   * until get() is called.
   */
  public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector, Provider<ApiClient> apiProvider) {
    return new SearchPresenterFactory(membersInjector, apiProvider);
  }
}
