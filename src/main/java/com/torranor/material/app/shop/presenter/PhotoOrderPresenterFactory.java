/*
 * Builds PhotoOrderPresenter instances for Dagger. get() obtains an ApiClient from the provider,
 * constructs a new PhotoOrderPresenter with it and runs the members injector on it before
 * returning it, so each request gets a fresh presenter. create() is a static shortcut to the
 * constructor.
 */
package com.torranor.material.app.shop.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.torranor.material.network.api.ApiClient;

public final class PhotoOrderPresenterFactory implements Factory<PhotoOrderPresenter> {
  private final MembersInjector<PhotoOrderPresenter> membersInjector;

  private final Provider<ApiClient> apiServiceProvider;

  public PhotoOrderPresenterFactory(
      MembersInjector<PhotoOrderPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PhotoOrderPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PhotoOrderPresenter(apiServiceProvider.get()));
  }

  public static Factory<PhotoOrderPresenter> create(
      MembersInjector<PhotoOrderPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider) {
    return new PhotoOrderPresenterFactory(membersInjector, apiServiceProvider);
  }
}
