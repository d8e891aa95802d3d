/*
 * Sends the SDK's network calls. Suggestion fetches hand the caller's ResponseWithErrorHandling to
 * Retrofit's enqueue, while state reports, tracker calls, error logs and error events go out with
 * IGNORE, so their outcome is dropped. Each method gets its ApiService from the Context it is
 * given. The class holds no state and cannot be instantiated.
 */
package ir.syvotra.app.network.remote;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.network2.ApiService;
import app.network2.NetworkModule;
import ir.syvotra.app.RequestHeaderBuilder;
import ir.syvotra.app.SdkErrorLogFactory;
import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.SdkPlatformEnum;
import ir.syvotra.app.models.StateEnum;
import ir.syvotra.app.models.requestModels.RequestAdSuggestionJsonParams;
import ir.syvotra.app.models.requestModels.RequestBannerAdSuggestionJsonParams;
import ir.syvotra.app.models.requestModels.UpdateSuggestionJsonParams;
import ir.syvotra.app.models.sdkErrorLogModels.SdkErrorTypeEnum;
import ir.syvotra.app.network.ResponseWithErrorHandling;
import ir.syvotra.app.sentry.model.SentryEventPayload;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The ad SDK's calls to the ad server (ApiService over NetworkModule's Retrofit). */
public final class AdRequester {

    /** Ignores the answer of a fire-and-forget call. */
    private static final Callback<Void> IGNORE = new Callback<Void>() {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
        }
    };

    private AdRequester() {
    }

    /**
     * NetworkModule is asked for a service on each call, using whatever Context the caller passed.
     */
    private static ApiService service(Context context) {
        return NetworkModule.createService(ApiService.class, context);
    }

    /**
     * Unchecked cast of RequestHeaderBuilder's result; null means no extra header values, which
     * the state report and direct ad calls pass.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, String> headers(HashMap<String, String> extraParams) {
        return (Map<String, String>) RequestHeaderBuilder.buildHeaders(extraParams);
    }

    public static void fetchSdkConfiguration(String appKey, Context context, ResponseWithErrorHandling callback) {
        service(context).fetchSdkConfig(appKey).enqueue(callback);
    }

    public static void requestDirectAd(String zoneId, SdkPlatformEnum platform, List<String> keywords, String language,
                                       Context context, ResponseWithErrorHandling callback) {
        // A null platform falls back to SYVOTRA, and the enum's name() is sent; keywords and
        // language go in the body with no extra params.
        service(context).fetchDirectSuggestions(headers(null), (platform == null ? SdkPlatformEnum.SYVOTRA : platform).name(),
                new RequestAdSuggestionJsonParams(zoneId, keywords, language, null)).enqueue(callback);
    }

    public static void requestNativeVideoAd(String zoneId, HashMap<String, String> extraParams, Context context,
                                            ResponseWithErrorHandling callback) {
        // Native video sends no platform, and the same extraParams go both into the headers and
        // into the body.
        service(context).fetchNativeVideoSuggestions(headers(extraParams),
                new RequestAdSuggestionJsonParams(zoneId, null, null, extraParams)).enqueue(callback);
    }

    public static void requestNativeBannerAd(String zoneId, SdkPlatformEnum platform, String bannerType,
                                             HashMap<String, String> extraParams, Context context, ResponseWithErrorHandling callback) {
        Integer type = null;
        try {
            // For example "3" becomes 3, while null or a non-numeric string leaves type null.
            type = bannerType == null ? null : Integer.valueOf(bannerType);
        } catch (NumberFormatException ignored) {
            // A named size is sent without a type.
        }
        service(context).fetchNativeBannerSuggestions(headers(extraParams), (platform == null ? SdkPlatformEnum.SYVOTRA : platform).name(),
                new RequestBannerAdSuggestionJsonParams(zoneId, type, null, extraParams)).enqueue(callback);
    }

    public static void reportState(UUID suggestionId, StateEnum state, AdTypeEnum zoneType, Context context) {
        // A null suggestionId throws here before any request is made; its string form goes in the
        // path and the UUID itself in the body.
        service(context).updateSuggestionStatus(suggestionId.toString(), headers(null),
                new UpdateSuggestionJsonParams(suggestionId, state, zoneType)).enqueue(IGNORE);
    }

    /** Calls a tracker URL the server gave (impressions, quartiles, clicks ...). */
    public static void sendTrackingRequest(String url, Context context) {
        // Null or empty URLs are skipped without a request.
        if (url != null && !url.isEmpty()) service(context).fetchUrl(url).enqueue(IGNORE);
    }

    /**
     * sendTrackerRequest, reportTracker and callUrl only delegate to sendTrackingRequest, so they
     * share its empty-URL rule.
     */
    public static void sendTrackerRequest(String url, Context context) {
        sendTrackingRequest(url, context);
    }

    public static void reportTracker(String url, Context context) {
        sendTrackingRequest(url, context);
    }

    public static void callUrl(String url, Context context) {
        sendTrackingRequest(url, context);
    }

    /** Sends an SDK error report to the ad server's error log. */
    public static void reportError(Context context, String message, SdkErrorTypeEnum type) {
        // Without a Context, the application held by SyvotraPlatformController serves for the
        // service, and with neither the report is dropped; createErrorLog still gets the caller's
        // possibly null context.
        Context app = context != null ? context : ir.syvotra.app.SyvotraPlatformController.application;
        if (app == null) return;
        service(app).postErrorLog(SdkErrorLogFactory.createErrorLog(context, message, type)).enqueue(IGNORE);
    }

    /**
     * reportSdkError and logSdkError forward unchanged to reportError.
     */
    public static void reportSdkError(Context context, String message, SdkErrorTypeEnum type) {
        reportError(context, message, type);
    }

    public static void logSdkError(Context context, String message, SdkErrorTypeEnum type) {
        reportError(context, message, type);
    }

    public static void postSentryEvent(Context context, SentryEventPayload payload, String url, String authHeader) {
        // The url and authHeader are passed through as given, so the caller picks the endpoint;
        // sendEvent below forwards here.
        service(context).postSentryEvent(url, authHeader, payload).enqueue(IGNORE);
    }

    public static void sendEvent(Context context, SentryEventPayload payload, String url, String authHeader) {
        postSentryEvent(context, payload, url, authHeader);
    }
}
