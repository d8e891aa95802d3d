/*
 * Declares the Retrofit endpoints that the networking code calls. NetworkModule.createService
 * turns it into a working implementation bound to the shared client, so every call passes through
 * the User-Agent interceptor and the token authenticator. Paths are resolved against the
 * configured base URL, except in methods that take a @Url argument, which use that absolute
 * address instead.
 */
package app.network2;

import ir.syvotra.app.models.requestModels.IabInventoryModel;
import ir.syvotra.app.models.requestModels.RequestAdSuggestionJsonParams;
import ir.syvotra.app.models.requestModels.RequestBannerAdSuggestionJsonParams;
import ir.syvotra.app.models.requestModels.UpdateSuggestionJsonParams;
import ir.syvotra.app.models.responseModels.LocationEuropean;
import ir.syvotra.app.models.responseModels.SdkConfigurationResponseModel;
import ir.syvotra.app.models.responseModels.TokenModel;
import ir.syvotra.app.models.sdkErrorLogModels.SdkErrorLogModel;
import ir.syvotra.app.models.suggestionList.SuggestionListDirectResponseModel;
import ir.syvotra.app.models.suggestionList.SuggestionListNativeBannerResponseModel;
import ir.syvotra.app.models.suggestionList.SuggestionListNativeVideoResponseModel;
import ir.syvotra.app.sentry.model.SentryEventPayload;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * The developer key travels as a header; TokenAuthenticator runs this call synchronously to
     * renew the authorization token.
     */
    @GET("token/")
    Call<TokenModel> fetchToken( @Header("developer-key") String developerKey);

    @POST
    Call<Void> postSentryEvent(
            @Url String sentryDsnUrl,
            @Header("X-Sentry-Auth") String sentryAuthHeader,
            @Body SentryEventPayload payload);

    // For simple calls where we just need the URL
    @GET
    Call<Void> fetchUrl(@Url String url);

    // For uploadUserData
    @POST("user-data/up-v2")
    Call<Void> uploadUserData(@HeaderMap Map<String, String> headers, @Body IabInventoryModel body);

    @GET("location/european")
    Call<LocationEuropean> getEuropeanLocation();

    @GET("sdks/config")
    Call<SdkConfigurationResponseModel> fetchSdkConfig(@Query("secretKey") String secretKey);

    /**
     * The header map is merged with the explicit sdk-platform header, and the Gson converter
     * serializes the body as JSON.
     */
    @POST("suggestions/")
    Call<SuggestionListDirectResponseModel> fetchDirectSuggestions(
            @HeaderMap Map<String, String> headers,
            @Header("sdk-platform") String platform,
            @Body RequestAdSuggestionJsonParams params);

    @POST("sdk-error-log/")
    Call<Void> postErrorLog(@Body SdkErrorLogModel errorLog);

    @POST("native/banner")
    Call<SuggestionListNativeBannerResponseModel> fetchNativeBannerSuggestions(
            @HeaderMap Map<String, String> headers,
            @Header("sdk-platform") String platform,
            @Body RequestBannerAdSuggestionJsonParams params);

    /**
     * Unlike the two other suggestion calls, this one sends no sdk-platform header.
     */
    @POST("native/video")
    Call<SuggestionListNativeVideoResponseModel> fetchNativeVideoSuggestions(
            @HeaderMap Map<String, String> headers,
            @Body RequestAdSuggestionJsonParams params);

    /**
     * The id fills the {suggestionsId} path segment and Retrofit URL-encodes it; with a Void
     * result the response body is not parsed.
     */
    @POST("suggestions/{suggestionsId}/status/")
    Call<Void> updateSuggestionStatus(
            @Path("suggestionsId") String suggestionsId,
            @HeaderMap Map<String, String> headers,
            @Body UpdateSuggestionJsonParams params);
}
