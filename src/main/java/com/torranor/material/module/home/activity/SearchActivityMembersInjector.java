/*
 * Gives a SearchActivity its SearchPresenter. injectMembers throws NullPointerException for a null
 * activity; otherwise it passes the activity and the held provider to
 * BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.home.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.home.presenter.SearchPresenter;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> presenterProvider;

  public SearchActivityMembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor. The provider is kept, not resolved,
   * until injectMembers runs.
   */
  public static MembersInjector<SearchActivity> create(
          Provider<SearchPresenter> presenterProvider) {
    return new SearchActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
