/*
 * Dagger factory that asks OkHttpModule.createClient for an OkHttpClient each time get is called,
 * and fails on a null result.
 */
package com.torranor.material.network.okhttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  public ProvideOkHttpClientFactory(OkHttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each call runs createClient again, producing a new client with its own Cache object, unless
    // the caller scopes the result.
    OkHttpClient provided = module.createClient();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<OkHttpClient> create(OkHttpModule module) {
    return new ProvideOkHttpClientFactory(module);
  }
}
