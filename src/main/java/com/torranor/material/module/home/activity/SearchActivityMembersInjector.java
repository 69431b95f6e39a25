package com.torranor.material.module.home.activity;

import c.a_2;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.home.presenter.SearchPresenter;

/**
 * Injects the presenter into SearchActivity through the shared BaseRVActivityInjector helper,
 * using the provider given at creation.
 */
public final class SearchActivityMembersInjector implements a_2<SearchActivity> {
  private final e.a.a_2<SearchPresenter> presenterProvider;

  public SearchActivityMembersInjector(e.a.a_2<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<SearchActivity> create(
          e.a.a_2<SearchPresenter> presenterProvider) {
    return new SearchActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(SearchActivity instance) {
    // A null target is rejected here, before the helper touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
