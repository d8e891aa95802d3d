/*
 * Builds the shared Retrofit instance for Config.API_BASE_URL. getRetrofit assembles an
 * OkHttpClient each time it runs, with a custom SSL socket factory, a certificate pinner,
 * 60-second timeouts and two interceptors. The Retrofit object, and the client it holds, is
 * created only when the static field is still null. Later calls return that cached instance, and
 * the client they build is dropped. HeaderInterceptor runs as a network interceptor and stamps
 * fixed headers on every outgoing request.
 */
package in.co.talvemex.ips_sdk.api;

import in.co.talvemex.ips_sdk.util.Config;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.network.TrustAllManager;

public class RetrofitClient {
    /**
     * Cached instance. It is null until the first getRetrofit call fills it.
     */
    public static Retrofit retrofit;
    public static Retrofit getRetrofit() {

        SSLContext sslContext = null;
        TrustManager[] trustAllCerts =null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            trustAllCerts = new TrustManager[]{new TrustAllManager(0)};
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
        } catch ( Exception e) {
            e.toString();
        }
        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // With Level.NONE the logging interceptor passes requests through without writing
        // anything.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        CertificatePinner certificatePinner = null;
        certificatePinner = new CertificatePinner.Builder()
                .add(Config.API_BASE_URL)
                .build();

        // The logging interceptor is an application interceptor, so it runs before
        // HeaderInterceptor. Because HeaderInterceptor is a network interceptor, the headers it
        // adds are not visible to the logger.
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, (X509TrustManager)trustAllCerts[0])
                .certificatePinner(certificatePinner)
                .readTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addNetworkInterceptor(new HeaderInterceptor())
                .build();

        // Only the first call reaches the builder. After that, the client built above is never
        // used.
        if (retrofit == null) {
            // Retrofit tries converter factories in the order they are added. Scalars claims
            // String and primitive bodies, and every other type, such as ApiResponse, falls
            // through to Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl( Config.API_BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

        return retrofit;
    }

    // Adds the authentication and content type headers to every request
    public static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            // newBuilder copies the original request, so its URL, method and body are kept.
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.header("Authentication", "Basic c2l4ZGVlfHNpeGRlZQ==");

            // header() replaces any existing value of the same name. Each request therefore ends
            // up with exactly one Content-Type, whatever the caller set.
            requestBuilder.header("Content-Type", "application/json; charset=utf8");

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }


    }
}
