/*
 * Static helpers that read the recommended-VOD settings from the current session, validate them
 * and convert them to numbers. The calls fit together as getServerParamsFromSession to build a
 * ServerParams, checkServerParams to reject unusable values, then parseServerParams.
 * parseServerParams relies on that check because it parses the counts directly. Each step logs
 * through DebugLog when it gives up.
 */
package com.huawei.phone.mqm.recommended.util;

import android.text.TextUtils;

import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.utils.DebugLog;

public final class ServerParamsUtils {
    public static final String TAG = "ServerParamsUtils";
    
    /**
     * Private constructor: the class serves only as a namespace for static methods.
     */
    private ServerParamsUtils() {
        
    }

    /**
     * Returns true only when both counts are non-empty digit strings that parse to a non-zero
     * value and the category id is non-empty. Checks run in the order featured count, list count,
     * category id, then the two zero tests, and the first failure returns false. Example: featured
     * '00' passes the digit test but parses to 0, so the result is false.
     */
    public static boolean checkServerParams(ServerParams serverParams) {
        boolean status = false;
        if(null == serverParams) {
            DebugLog.debug(TAG, "checkServerParams() null == serverParams return false;");
            return status;
        }
        String vodRecommendedFeaturedNumber = serverParams.getVodRecommendedFeaturedNumber();
        String vodRecommendedListNumber = serverParams.getVodRecommendedListNumber();
        String vodRecommendedCategoryId = serverParams.getVodRecommendedCategoryId();
        // isDigitsOnly rejects signs and decimal points, so '-5' or '5.0' fail here before any
        // parsing.
        if (TextUtils.isEmpty(vodRecommendedFeaturedNumber)
                || !TextUtils.isDigitsOnly(vodRecommendedFeaturedNumber)) {
            DebugLog.debug(TAG, "checkServerParams() vodRecommendedFeaturedNumber is (null or empty || isNotDigitsOnly)return...");
            return status;
        }
        if (TextUtils.isEmpty(vodRecommendedListNumber)
                || !TextUtils.isDigitsOnly(vodRecommendedListNumber)) {
            DebugLog.debug(TAG, "checkServerParams() vodRecommendedListNumber is (null or empty || isNotDigitsOnly)return...");
            return status;
        }
        if (TextUtils.isEmpty(vodRecommendedCategoryId)) {
            DebugLog.debug(TAG, "checkServerParams() vodRecommendedCategoryId is null or Empty...,return false;");
            return status;
        }
        int iVodRecommendedFeaturedNumber = Integer.parseInt(vodRecommendedFeaturedNumber);
        if (0 == iVodRecommendedFeaturedNumber) {
            DebugLog.debug(TAG, "checkServerParams() iVodRecommendedFeaturedNumber == 0 return false,vodRecommendedFeaturedNumber:" + vodRecommendedFeaturedNumber);
            return status;
        }
        int iVodRecommendedListNumber = Integer.parseInt(vodRecommendedListNumber);
        if (0 == iVodRecommendedListNumber) {
            DebugLog.debug(TAG, "checkServerParams() iVodRecommendedListNumber == 0 return false,vodRecommendedListNumber:" + vodRecommendedListNumber);
            return status;
        }
        status = true;
        DebugLog.debug(TAG, "checkServerParams() normal ,return true");
        return status;
    }

    /**
     * Walks sessionService, its session and the session's custom config, returning null if any
     * link is null. Otherwise it wraps the three config strings unvalidated, so the result may
     * still hold null or empty values.
     */
    public static ServerParams getServerParamsFromSession(
            SessionService sessionService) {
        ServerParams serverParams = null;
        if (null == sessionService) {
            DebugLog.debug(TAG, "getServerParamsFromSession() null == sessionService");
            return null;
        }
        Session session = sessionService.getSession();
        if (null == session) {
            DebugLog.debug(TAG, "getServerParamsFromSession() null == session");
            return null;
        }
        CustomConfig customConfig = session.getCustomConfig();
        if (null == customConfig) {
            DebugLog.debug(TAG, "getServerParamsFromSession() null == customConfig");
            return null;
        }
        String vodRecommendedFeaturedNumber = customConfig
                .getVodRecommendedFeaturedNumber();
        String vodRecommendedListNumber = customConfig
                .getVodRecommendedListNumber();
        String vodRecommendedCategoryId = customConfig
                .getVodRecommendedCategoryId();
        DebugLog.debug(TAG, "getServerParamsFromSession(), param in customConfig-->vodRecommendedFeaturedNumber:"
                + vodRecommendedFeaturedNumber
                + ",vodRecommendedListNumber:"
                + vodRecommendedListNumber
                + ",vodRecommendedCategoryId:" + vodRecommendedCategoryId);
        serverParams = new ServerParams(vodRecommendedCategoryId,
                vodRecommendedFeaturedNumber, vodRecommendedListNumber);

        return serverParams;
    }

    /**
     * Expects params that passed checkServerParams: the counts go straight to Integer.parseInt,
     * which throws NumberFormatException on null, empty or non-numeric text. A count of zero or
     * below is replaced by 5, so '0' or '-3' both become 5, while the category id is copied
     * unchanged.
     */
    public static ParsedServerParams parseServerParams(ServerParams serverParams) {
        String vodRecommendedCatetoryId = serverParams
                .getVodRecommendedCategoryId();
        String vodRecommendedFeaturedNumber = serverParams
                .getVodRecommendedFeaturedNumber();
        String vodRecommendedListNumber = serverParams
                .getVodRecommendedListNumber();

        int iVodRecommendedFeaturedNumber = 5;// default
        int iVodRecommendedListNumber = 5;// default

        if (!TextUtils.isEmpty(vodRecommendedFeaturedNumber)
                && !TextUtils.isDigitsOnly(vodRecommendedFeaturedNumber)) {
           
        }
        if (!TextUtils.isEmpty(vodRecommendedListNumber)
                && !TextUtils.isDigitsOnly(vodRecommendedListNumber)) {
            
        }
        iVodRecommendedFeaturedNumber = Integer
                .parseInt(vodRecommendedFeaturedNumber);
        if (iVodRecommendedFeaturedNumber <= 0) {
            iVodRecommendedFeaturedNumber = 5;// default
        }

        iVodRecommendedListNumber = Integer.parseInt(vodRecommendedListNumber);
        if (iVodRecommendedListNumber <= 0) {
            iVodRecommendedListNumber = 5;// default
        }

        ParsedServerParams parsedServerParams = new ParsedServerParams(
                vodRecommendedCatetoryId, iVodRecommendedFeaturedNumber,
                iVodRecommendedListNumber);

        return parsedServerParams;
    }
}
