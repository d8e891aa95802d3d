/*
 * Fetches native video ads and can repeat the fetch up to a caller-given count, with each result
 * reported separately to one listener. getNativeVideoAd checks its arguments and hands off to
 * getNativeVideoAdWithPermissions, which validates the extra params and sends the request. Every
 * error, failure or response callback calls handleRemainingRequests, which raises the static
 * requestedCount and sends the next request while the count is within the limit. As a result, one
 * call may produce several asynchronous listener callbacks. All batches share that single counter.
 */
package ir.syvotra.app.nativeads;

import android.content.Context;

import ir.syvotra.app.StringBuilderHelper;
import ir.syvotra.app.SuggestionFilter;
import ir.syvotra.app.NoProguard;
import ir.syvotra.app.Logger;
import ir.syvotra.app.models.responseModels.DefaultErrorModel;
import ir.syvotra.app.models.suggestionList.SuggestionListNativeVideoResponseModel;
import ir.syvotra.app.models.suggestions.NativeVideoAdSuggestion;
import ir.syvotra.app.network.ResponseWithErrorHandling;
import ir.syvotra.app.network.remote.AdRequester;
import ir.syvotra.app.AppConfigHolder;
import ir.syvotra.app.AdParamValidator;
import ir.syvotra.app.DataCollector;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import retrofit2.Call;

public class SyvotraNativeManager implements NoProguard {
    private static final String TAG = "SyvotraNativeManager";
    /**
     * Static and shared by every batch. Zero means no batch is running, and the first request of a
     * batch sets it to 1.
     */
    private static int requestedCount;

    /**
     * All members are static, so no instances are made.
     */
    private SyvotraNativeManager() {
    }

    // Repeats the request until the requested maximum count is reached, then resets the counter.
    private static void handleRemainingRequests(final Context context, final String str, final HashMap<String, String> hashMap, final int i, final SyvotraNativeVideoAdRequestListener syvotraNativeVideoAdRequestListener) {
        // A maximum of 0 or 1 asks for one request only, so the counter is left as it is here.
        if (i <= 1) {
            Logger.writeLog(false, 3, Logger.buildTag(TAG), "handleRemainingRequests: No other requests needed", null);
            return;
        }
        // Example with maximum 3: the first request sets the count to 1. The callbacks raise it to
        // 2 and then 3, sending one request each time. The third callback raises it to 4, which is
        // above 3, so the counter resets and the batch ends after three requests.
        int nextCount = requestedCount + 1;
        requestedCount = nextCount;
        if (nextCount <= i) {
            Logger.writeLog(false, 3, Logger.buildTag(TAG), StringBuilderHelper.startWith("handleRemainingRequests: requestedCount: ").append(requestedCount).append(" maximumCount: ").append(i).append(" next Request ...").toString(), null);
            getNativeVideoAdWithPermissions(context, str, hashMap, i, syvotraNativeVideoAdRequestListener);
        } else {
            // Resetting to zero lets the next batch start counting from 1 again.
            requestedCount = 0;
        }
    }

    /**
     * Throws for a null context or null listener, while the method below reports problems through
     * the listener instead.
     */
    public static void getNativeVideoAd(Context context, String str, HashMap<String, String> hashMap, int i, SyvotraNativeVideoAdRequestListener syvotraNativeVideoAdRequestListener) {
        if (context == null) {
            throw new IllegalArgumentException("Context for loading native video ad is null.");
        }
        if (syvotraNativeVideoAdRequestListener != null) {
            getNativeVideoAdWithPermissions(context, str, hashMap, i, syvotraNativeVideoAdRequestListener);
        } else {
            throw new IllegalArgumentException("Request listener for loading native video ad is null.");
        }
    }

    public static void getNativeVideoAdWithPermissions(final Context context, final String str, final HashMap<String, String> hashMap, final int i, final SyvotraNativeVideoAdRequestListener syvotraNativeVideoAdRequestListener) {
        if (context != null) {
            if (AdParamValidator.getInstance().isValidParams(hashMap)) {
                // Only the first request of a batch sets the counter. Follow-up requests keep the
                // value already raised by handleRemainingRequests.
                if (requestedCount == 0) {
                    requestedCount = 1;
                }
                AdRequester.requestNativeVideoAd(str, hashMap, context, new ResponseWithErrorHandling() {
                    @Override
                    public void onErrorRequest(Call call, Object obj) {
                        // The error object is cast to DefaultErrorModel, and its message goes to
                        // the listener before any follow-up request.
                        syvotraNativeVideoAdRequestListener.onError(((DefaultErrorModel) obj).getMessage());
                        SyvotraNativeManager.handleRemainingRequests(context, str, hashMap, i, syvotraNativeVideoAdRequestListener);
                    }

                    @Override
                    public void onFailureRequest(Call call, Throwable th) {
                        syvotraNativeVideoAdRequestListener.onError(th.getMessage());
                        SyvotraNativeManager.handleRemainingRequests(context, str, hashMap, i, syvotraNativeVideoAdRequestListener);
                    }

                    @Override
                    public void onResponseRequest(Call call, Object obj) {
                        NativeVideoAdSuggestion nativeVideoAdSuggestion;
                        SuggestionListNativeVideoResponseModel suggestionListNativeVideoResponseModel = (SuggestionListNativeVideoResponseModel) obj;
                        // The next request is sent before this response is processed. Its callback
                        // arrives asynchronously, so the listener may hear about this ad after the
                        // next request has gone out.
                        SyvotraNativeManager.handleRemainingRequests(context, str, hashMap, i, syvotraNativeVideoAdRequestListener);
                        if (suggestionListNativeVideoResponseModel != null && suggestionListNativeVideoResponseModel.getSelectDirectAdRandomly() != null && suggestionListNativeVideoResponseModel.getSelectDirectAdRandomly().booleanValue()) {
                            // The list is shuffled only when the server sets the random-selection
                            // flag. The seed is the current time, so the first item changes from
                            // call to call.
                            Collections.shuffle(suggestionListNativeVideoResponseModel.getSuggestions(), new Random(new Date().getTime()));
                        }
                        if (suggestionListNativeVideoResponseModel != null && suggestionListNativeVideoResponseModel.getSyvotraUserId() != null) {
                            String userId = suggestionListNativeVideoResponseModel.getSyvotraUserId().toString();
                            AppConfigHolder appConfig = AppConfigHolder.getInstance();
                            // The config holder is initialised with the context before the
                            // server-given user id is stored in it and in DataCollector.
                            appConfig.init(context);
                            appConfig.putString("syvotra-user-id", userId);
                            DataCollector.instance.extraInfo.setUserId(userId);
                        }
                        if (suggestionListNativeVideoResponseModel == null) {
                            nativeVideoAdSuggestion = null;
                            Logger.logError("null suggestionList");
                        } else {
                            // Invalid suggestions are filtered out first, so the first remaining
                            // item becomes the ad. An empty or null list leads to onNoAdAvailable.
                            SuggestionFilter.removeInvalidSuggestions(suggestionListNativeVideoResponseModel);
                            nativeVideoAdSuggestion = (suggestionListNativeVideoResponseModel.getSuggestions() == null || suggestionListNativeVideoResponseModel.getSuggestions().isEmpty()) ? null : (NativeVideoAdSuggestion) suggestionListNativeVideoResponseModel.getSuggestions().get(0);
                        }
                        if (nativeVideoAdSuggestion == null) {
                            syvotraNativeVideoAdRequestListener.onNoAdAvailable();
                        } else {
                            syvotraNativeVideoAdRequestListener.onAdAvailable(nativeVideoAdSuggestion);
                        }
                    }
                });
                return;
            }
            // When params are invalid, no request is sent and the counter is not changed.
            Logger.logError("ExtraParams is not valid.");
            if (syvotraNativeVideoAdRequestListener != null) {
                syvotraNativeVideoAdRequestListener.onError("ExtraParams is not valid.");
                return;
            }
            return;
        }
        // A null listener here gets no callback, and only the log records the problem.
        Logger.logError("null context");
        if (syvotraNativeVideoAdRequestListener != null) {
            syvotraNativeVideoAdRequestListener.onError("null context");
        }
    }
}
