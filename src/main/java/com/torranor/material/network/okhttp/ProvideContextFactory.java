package com.torranor.material.network.okhttp;

import android.content.Context;

import c.b.a_2;

public final class ProvideContextFactory implements a_2<Context> {
  private final AppContextModule module;

  public ProvideContextFactory(AppContextModule module) {
    this.module = module;
  }

  /**
   * Each get() returns the same Context held by the module, unlike the client factory, which
   * builds anew each call.
   */
  @Override
  public Context get() {
    Context provided = module.getContext();
    c.b.c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static a_2<Context> create(AppContextModule module) {
    return new ProvideContextFactory(module);
  }
}
