/*
 * Supplies the app-level Context and ApiClient through providers built from two modules. build
 * requires an AppContextModule and creates a default OkHttpModule when none was set. initialize
 * then creates the Context, OkHttpClient and ApiClient providers, the last built from the
 * OkHttpClient provider. Each getter calls get on its provider.
 */
package com.torranor.material.base.inject;

import android.content.Context;

import com.torranor.material.network.okhttp.AppContextModule;
import com.torranor.material.network.okhttp.OkHttpModule;
import com.torranor.material.network.okhttp.ProvideContextFactory;
import com.torranor.material.network.okhttp.ProvideOkHttpClientFactory;
import com.torranor.material.network.okhttp.ProvideServiceFactory;
import com.torranor.material.network.api.ApiClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Only Builder.build creates this class, and the constructor runs initialize, so all provider
 * fields are set before getApiService can be called.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> context;

    private Provider<ApiClient> apiService;

    private Provider<OkHttpClient> okHttpClient;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.context = ProvideContextFactory.create(builder.networkModule);
        this.okHttpClient = ProvideOkHttpClientFactory.create(builder.okHttpModule);
        // okHttpClient must already be assigned on the line above, because its current field value
        // is passed to the service factory.
        this.apiService = ProvideServiceFactory.create(builder.okHttpModule, okHttpClient);
    }

    @Override
    public Context getContext() {
        return context.get();
    }

    @Override
    public ApiClient getApiService() {
        return apiService.get();
    }

    public static final class Builder {
        private AppContextModule networkModule;

        private OkHttpModule okHttpModule;

        private Builder() {
        }

        public AppComponent build() {
            if (networkModule == null) {
                throw new IllegalStateException(AppContextModule.class.getCanonicalName() + " must be set");
            }
            if (okHttpModule == null) {
                // Default used when setOkHttpModule was never called; AppContextModule has no
                // default and must be set.
                this.okHttpModule = new OkHttpModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder setNetworkModule(AppContextModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder setOkHttpModule(OkHttpModule okHttpModule) {
            this.okHttpModule = Preconditions.checkNotNull(okHttpModule);
            return this;
        }
    }
}
