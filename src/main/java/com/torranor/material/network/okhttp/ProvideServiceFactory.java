package com.torranor.material.network.okhttp;

import c.b.a_2;

import com.torranor.material.network.api.ApiClient;

import okhttp3.OkHttpClient;

public final class ProvideServiceFactory implements a_2<ApiClient> {
  private final OkHttpModule module;
  private final e.a.a_2<OkHttpClient> clientProvider;

  public ProvideServiceFactory(OkHttpModule module, e.a.a_2<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  /**
   * Takes a client from clientProvider on every get(). With ProvideOkHttpClientFactory as
   * provider, each service gets a newly built client.
   */
  @Override
  public ApiClient get() {
    ApiClient provided = module.createService(clientProvider.get());
    c.b.c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static a_2<ApiClient> create(OkHttpModule module, e.a.a_2<OkHttpClient> clientProvider) {
    return new ProvideServiceFactory(module, clientProvider);
  }
}
