package com.torranor.material.module.mine.activity;

import c.a_2;

import com.torranor.material.base.BaseRVActivityInjector;
import com.torranor.material.module.mine.presenter.RechargePresenter;

/**
 * Injects RechargeActivity members by handing the stored presenter provider to
 * BaseRVActivityInjector.
 */
public final class RechargeActivity_MembersInjector implements a_2<RechargeActivity> {
  private final e.a.a_2<RechargePresenter> presenterProvider;

  public RechargeActivity_MembersInjector(e.a.a_2<RechargePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<RechargeActivity> create(
      e.a.a_2<RechargePresenter> presenterProvider) {
    return new RechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(RechargeActivity instance) {
    // A null instance fails at once with NullPointerException, before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
