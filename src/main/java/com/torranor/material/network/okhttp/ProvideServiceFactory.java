/*
 * Dagger factory that builds an ApiClient. It takes a client from the OkHttpClient provider and
 * passes it to OkHttpModule.createService, then rejects a null service.
 */
package com.torranor.material.network.okhttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.torranor.material.network.api.ApiClient;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvideServiceFactory implements Factory<ApiClient> {
  private final OkHttpModule module;
  private final Provider<OkHttpClient> clientProvider;

  public ProvideServiceFactory(OkHttpModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiClient get() {
    // The client provider is queried on every get. If it is a ProvideOkHttpClientFactory, each
    // call builds a fresh client before ApiClient.getInstance receives it.
    ApiClient provided = module.createService(clientProvider.get());
    // Throws NullPointerException if createService returns null, so callers never receive a null
    // ApiClient.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ApiClient> create(OkHttpModule module, Provider<OkHttpClient> clientProvider) {
    // Only stores the module and provider. Neither is used until get runs.
    return new ProvideServiceFactory(module, clientProvider);
  }
}
