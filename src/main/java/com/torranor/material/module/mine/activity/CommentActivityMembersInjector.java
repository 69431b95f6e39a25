/*
 * Lets Dagger fill a CommentActivity through the MembersInjector interface. The Provider given to
 * the constructor or to create is stored once, and each injectMembers call passes the activity and
 * that provider to BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.mine.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.mine.presenter.CommentOrderPresenter;

public final class CommentActivityMembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<CommentOrderPresenter> presenterProvider;

  public CommentActivityMembersInjector(Provider<CommentOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentActivity> create(
      Provider<CommentOrderPresenter> presenterProvider) {
    return new CommentActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    // A null activity is rejected with a NullPointerException before any injection work is done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
