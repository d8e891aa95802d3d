/*
 * Renews the authorization token when OkHttp reports an authentication challenge. It fetches a new
 * token synchronously with the stored app key, caches and persists it, and then retries the failed
 * request with a fresh authorization header.
 */
package app.network2;

import android.content.Context;

import ir.syvotra.app.AppConfigHolder;
import ir.syvotra.app.AuthTokenHolder;
import ir.syvotra.app.DataCollector;
import ir.syvotra.app.RequestHeaders;
import ir.syvotra.app.models.responseModels.TokenModel;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    public final Context context;

    /**
     * Per-thread flag marking a token fetch in progress; the fetch goes through the same client
     * and authenticator, so a challenge on it would otherwise recurse.
     */
    private static final ThreadLocal<Boolean> fetchingToken = new ThreadLocal<>();

    public TokenAuthenticator(Context context) {
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Returning null tells OkHttp to stop retrying and deliver the challenge response as it
        // is.
        if (Boolean.TRUE.equals(fetchingToken.get())) {
            return null;
        }
        ApiService tokenService = NetworkModule.createService(ApiService.class, context);

        retrofit2.Response<TokenModel> tokenResponse;
        fetchingToken.set(Boolean.TRUE);
        try {
            tokenResponse = tokenService.fetchToken( DataCollector.instance.getStoredAppKey()).execute();
        } finally {
            // Cleared in finally so that a failed fetch does not block later renewals on this
            // thread.
            fetchingToken.remove();
        }

        if (tokenResponse.isSuccessful()) {
            // The token is cached before authorizationHeader() is called, then saved under the
            // "authorization" key in the app config.
            String newToken = AuthTokenHolder.cachedAuthorization = tokenResponse.body().getToken();
            AppConfigHolder.getInstance().saveString("authorization", newToken);
            return response.request().newBuilder()
                    .header("authorization", RequestHeaders.authorizationHeader())
                    .build();
        }

        // If token refresh failed, return null to cancel the request
        return null;
    }
}
