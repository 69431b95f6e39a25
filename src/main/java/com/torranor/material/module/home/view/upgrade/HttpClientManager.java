/*
 * Builds one Retrofit service on OkHttp, lazily and only once, for streaming file downloads; every
 * response body is wrapped in ProgressResponseBody before the caller reads it.
 */
package com.torranor.material.module.home.view.upgrade;

import com.torranor.material.config.PortalConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * APK下载用的网络客户端
 * 响应体包装为ProgressResponseBody，下载进度经RxBus发出
 */

class HttpClientManager {

    interface ApiService {
        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String url);
    }

    private static HttpClientManager instance;
    private final ApiService apiService;

    private HttpClientManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body()))
                                .build();
                    }
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(PortalConfig.portalUrl.endsWith("/") ? PortalConfig.portalUrl : PortalConfig.portalUrl + "/")
                .client(client)
                .build()
                .create(ApiService.class);
    }

    static HttpClientManager getInstance() {
        // The unlocked check skips locking once the instance exists; the second check stops two
        // threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    ApiService getApiService() {
        return apiService;
    }
}
