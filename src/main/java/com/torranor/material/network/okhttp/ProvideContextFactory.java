/*
 * Dagger factory that supplies a Context by reading it from an AppContextModule each time get is
 * called, and rejects a null context.
 */
package com.torranor.material.network.okhttp;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public ProvideContextFactory(AppContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.getContext();
    // Throws NullPointerException with this message if the module was built with a null Context.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Context> create(AppContextModule module) {
    // Wraps the module in a new factory. Nothing is read from the module until get is called.
    return new ProvideContextFactory(module);
  }
}
