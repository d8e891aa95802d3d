/*
 * Builds and caches the HTTP stack behind the service interfaces. createHttpClient assembles an
 * OkHttp client with a User-Agent interceptor and a TokenAuthenticator, and on devices below API
 * 23 installs an SSL socket factory built from the platform's default trust manager. getRetrofit
 * wraps that client with the base URL, a callback executor and Gson conversion, and keeps it
 * weakly so later callers reuse it while it stays reachable.
 */
package app.network2;

import android.content.Context;
import android.os.Build;

import executors.CallbackExecutors;

import ir.syvotra.app.DataCollector;
import ir.syvotra.app.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import androidx.annotation.NonNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network module that provides network-related dependencies.
 */
public class NetworkModule {
    /**
     * Held weakly: once nothing else references the Retrofit instance, the collector may clear it,
     * and the next getRetrofit call builds a fresh client.
     */
    public static WeakReference<Retrofit> retrofitRef;

    public static <S> S createService(Class<S> serviceClass, Context context) {
        return getRetrofit(context).create(serviceClass);
    }
    public static class UserAgentInterceptor implements Interceptor {

        public UserAgentInterceptor()
        {

        }

        @NonNull
        @Override
        public Response intercept(Chain chain) throws IOException {
            final Request originalRequest = chain.request();
            // The session id becomes the User-Agent; a null id is sent as an empty string because
            // OkHttp rejects null header values.
            final String userAgent = DataCollector.instance.sessionId;
            final Request.Builder requestBuilder =
                    originalRequest.newBuilder().header("User-Agent", userAgent == null ? "" : userAgent)
                            .method(originalRequest.method(), originalRequest.body());
            final Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    public static OkHttpClient createHttpClient(Context context) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor())
                .authenticator(new TokenAuthenticator(context));

        // Only pre-Marshmallow devices get the custom socket factory; any failure here is logged
        // and the client keeps OkHttp's defaults.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                SSLSocketFactory sslSocketFactory = createSslSocketFactory(getTrustManagers());
                if (sslSocketFactory != null) {
                    // OkHttp needs the trust manager alongside the factory, so getTrustManagers is
                    // called again and its first entry is cast; an empty array throws here and is
                    // caught below.
                    clientBuilder.sslSocketFactory(sslSocketFactory, (X509TrustManager) getTrustManagers()[0]);
                }
            } catch (Exception e) {
                Logger.logWarning("Failed setting SSLFactory for prior 23 device");
            }
        }

        return clientBuilder.build();
    }

    public static Retrofit getRetrofit(Context context) {
        WeakReference<Retrofit> existingRetrofitRef = retrofitRef;
        Retrofit existingRetrofit = (existingRetrofitRef == null) ? null : existingRetrofitRef.get();
        if (existingRetrofit == null) {
            // Double-checked creation: the reference is re-read under the lock, so two threads
            // racing past the first null check build only one instance.
            synchronized (Retrofit.class) {
                WeakReference<Retrofit> doubleCheckRef = retrofitRef;
                existingRetrofit = (doubleCheckRef == null) ? null : doubleCheckRef.get();
                if (existingRetrofit == null) {
                    existingRetrofit = new Retrofit.Builder()
                            .client(createHttpClient(context))
                            .baseUrl(ir.syvotra.app.network.remote.ApiEndpoints.getBaseUrl())
                            .callbackExecutor(CallbackExecutors.mainExecutor())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    retrofitRef = new WeakReference<>(existingRetrofit);
                }
            }
        }
        // Returns the local strong reference rather than retrofitRef.get(), so the instance cannot
        // be cleared between creation and return.
        return existingRetrofit;
    }

    public static SSLSocketFactory createSslSocketFactory(TrustManager[] trustManagers) {
        X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers and a null random source let the provider choose its defaults;
            // server certificates are checked by the given trust manager.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            Logger.logWarning("Failure in initializing SSL Context for OKHttp");
            return null;
        }
    }

    public static TrustManager[] getTrustManagers() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Any result other than exactly one X509TrustManager yields an empty array, so
            // createSslSocketFactory's index 0 is only valid after a successful lookup.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                return new TrustManager[0];
            }
            return trustManagers;
        } catch (Exception e) {
            Logger.logWarning("Failure in getting trust manager for OKHttp");
            return new TrustManager[0];
        }
    }
}
