/*
 * Builds the OkHttpClient used for API calls and supplies the ApiClient created from it.
 * HeaderInterceptor adds device and user headers to every request and logs request and response
 * bodies. createClient sets a 100 MiB response cache and 60-second timeouts. It installs a TLS
 * socket factory backed by the platform trust manager only when PortalConfig.portalUrlValid is
 * true. The trust manager is resolved when the module is constructed, so a failure there throws
 * from the constructor.
 */
package com.torranor.material.network.okhttp;

import com.torranor.material.BaseApplication;
import com.torranor.material.config.PortalConfig;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.DeviceUtils;
import com.torranor.material.util.HttpLogger;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ValueUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * The header values in the fields below are read once, when the module is constructed, and reused
 * for every request.
 */
public class OkHttpModule {
    /**
     * 版本名称
     **/
    private String appVersion = DeviceUtils.getVersionName();
    /**
     * 包名
     **/
    private String packageId = DeviceUtils.getProcessName();
    /**
     * 渠道号
     **/
    private String channelType = DeviceUtils.getChannel();
    /**
     * 设备号
     **/
    private String deviceNumber = DeviceUtils.getAndroidId();

    /**
     * An inner, non-static class, so it can read the enclosing module's header fields directly.
     */
    class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();

            UserBean bean = PreferenceStore.getUser(BaseApplication.getInstance());
            // When no user is stored, the request carries the id header as
            // NumberUtils.intToString(0).
            int userId = bean != null ? bean.getId() : 0;
            // Falls back to an empty string, so the token header is always present, even with no
            // stored token.
            String token = ValueUtils.isNotNull(PreferenceStore.getToken(BaseApplication.getInstance())) ?
                    PreferenceStore.getToken(BaseApplication.getInstance()) : "";
            // addHeader appends instead of replacing, so a header already set on the original
            // request with the same name is sent twice.
            Request request = originalRequest.newBuilder()
                    .addHeader("packageId", packageId)// 包名
                    .addHeader("id", NumberUtils.intToString(userId))//id
                    .addHeader("token", token)
                    .addHeader("appVersion", appVersion)
                    .addHeader("appType", "1")
                    .addHeader("channelType", channelType)
                    .addHeader("deviceNumber", deviceNumber)
                    .method(originalRequest.method(), originalRequest.body())
                    .url(originalRequest.url())
                    .build();

            // The request is sent before its body is logged. Request logging below therefore runs
            // only after the call returns, and not at all if proceed throws.
            Response response = chain.proceed(request);
            //获取请求参数
            RequestBody body = request.body();
            if (body != null) {
                Buffer buffer = new Buffer();
                // Writes the request body a second time into a local buffer, for logging only.
                body.writeTo(buffer);
                String oldParams;
                Charset UTF8 = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                // contentType.charset(UTF8) returns the declared charset or UTF-8 as a default.
                // For example, "application/json; charset=GBK" is read as GBK, while plain
                // "application/json" is read as UTF-8.
                if (contentType != null) {
                    //按请求体声明的编码读取，默认UTF-8
                    oldParams = buffer.readString(contentType.charset(UTF8));
                } else {
                    oldParams = buffer.readString(UTF8);
                }
                // Only non-empty bodies are logged.
                if (ValueUtils.isStringNotEmpty(oldParams)) {
                    HttpLogger.logRequest(request.url().toString(), oldParams);
                }
            }

            //获取响应结果
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            //响应报文内容
            String result;
            //原始响应报文
            String oldResult;
            MediaType contentType = responseBody.contentType();
            // Pulls the entire response body into memory so it can be logged. Large downloads are
            // therefore fully buffered here.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset UTF8 = Charset.forName("UTF-8");
            Charset charset = UTF8;
            if (contentType != null)
                charset = contentType.charset(UTF8);
            // Reads from a clone of the buffer, which leaves the original bytes unconsumed so the
            // caller can still read the response body afterwards.
            oldResult = buffer.clone().readString(charset);

            result = oldResult;

            HttpLogger.logResult(request.url().toString(), request.method(), result);
            // Returns the response from proceed unchanged. Only headers on the request were
            // altered.
            return response;
        }
    }

    /**
     * Resolved once per module instance and shared with both createSslSocketFactory and the client
     * builder.
     */
    private final X509TrustManager trustManager = defaultTrustManager();

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore initialises the factory with the platform's default trust
            // store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    // Returns the first X509TrustManager found.
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when no X509TrustManager is present. The exception propagates out of field
        // initialisation, so the module cannot be constructed.
        throw new IllegalStateException("No X509TrustManager available");
    }

    private SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // The null first argument means no client key managers are used, so the socket
            // presents no client certificate. Peers are checked only by the shared trustManager.
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            // On failure the exception is reported to Bugly and the method returns null instead of
            // throwing.
            CrashReport.postCatchedException(e);
        }

        return ssfFactory;
    }

    public OkHttpClient createClient() {
        // Every call builds a new Cache on the same directory under the app's cache dir.
        File cacheDirectory = new File(BaseApplication.getInstance().getCacheDir().getAbsolutePath(), "ShopHttpCache");
        // 100 * 1024 * 1024 = 104,857,600 bytes is the cache's maximum size.
        Cache cache = new Cache(cacheDirectory, 100 * 1024 * 1024);
        // Both branches use the same timeouts, retry flag, interceptor and cache. They differ only
        // in whether the socket factory and trust manager are set explicitly.
        if (PortalConfig.portalUrlValid) {
            return new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .sslSocketFactory(createSslSocketFactory(), trustManager)
                    .addInterceptor(new HeaderInterceptor())
                    .retryOnConnectionFailure(true)
                    .cache(cache)
                    .build();
        } else {
            return new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new HeaderInterceptor())
                    .cache(cache)
                    .build();
        }
    }

    protected ApiClient createService(OkHttpClient client) {
        // Hands the client to ApiClient.getInstance and returns whatever it yields.
        // ProvideServiceFactory supplies the client through its provider.
        return ApiClient.getInstance(client);
    }
}
