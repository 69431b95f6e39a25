package com.torranor.material.network.okhttp;

import c.b.a_2;

import okhttp3.OkHttpClient;

public final class ProvideOkHttpClientFactory implements a_2<OkHttpClient> {
  private final OkHttpModule module;

  public ProvideOkHttpClientFactory(OkHttpModule module) {
    this.module = module;
  }

  /**
   * Calls createClient() on every get(), so each call builds a separate client with its own Cache
   * object.
   */
  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.createClient();
    c.b.c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static a_2<OkHttpClient> create(OkHttpModule module) {
    return new ProvideOkHttpClientFactory(module);
  }
}
