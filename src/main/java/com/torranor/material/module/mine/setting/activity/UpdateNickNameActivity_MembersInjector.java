/*
 * Gives UpdateNickNameActivity its NicknamePresenter by passing the activity and presenterProvider
 * to BaseRVActivityInjector.injectPresenter.
 */
package com.torranor.material.module.mine.setting.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.mine.account.NicknamePresenter;

public final class UpdateNickNameActivity_MembersInjector implements MembersInjector<UpdateNickNameActivity> {
  private final Provider<NicknamePresenter> presenterProvider;

  public UpdateNickNameActivity_MembersInjector(Provider<NicknamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<UpdateNickNameActivity> create(
      Provider<NicknamePresenter> nicknamePresenterProvider) {
    return new UpdateNickNameActivity_MembersInjector(nicknamePresenterProvider);
  }

  @Override
  public void injectMembers(UpdateNickNameActivity instance) {
    // A null target fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
