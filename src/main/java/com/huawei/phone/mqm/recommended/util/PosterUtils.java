/*
 * Picks one image URL out of an ad string of comma-separated URLs: the phone variant is the first
 * entry and the tablet variant the second. getPictureAdUrl dispatches on the terminal type to the
 * two private pickers. Every miss yields an empty string rather than null.
 */
package com.huawei.phone.mqm.recommended.util;

import android.text.TextUtils;

import com.huawei.ott.utils.DebugLog;

public class PosterUtils {
    private static final String TAG = "PosterUtils";

    private static final String REGULAR_EXPRESSION = ",";

    private static final String DEFAULT_AD_STRING = "";

    public enum Terminal {
        Phone("Phone"), Tablet("Tablet");

        private final String name;

        private Terminal(String name) {
            this.name = name;
        }
    }

    /**
     * Returns an empty string without logging when terminal is null or strAd is empty; for example
     * 'p.jpg,t.jpg' gives 'p.jpg' for Phone and 't.jpg' for Tablet.
     */
    public static String getPictureAdUrl(Terminal terminal, String strAd) {
        String rstUrl = "";
        if (terminal != null && !TextUtils.isEmpty(strAd)) {
            if (Terminal.Phone == terminal) {
                rstUrl = getPrictureAdUrlByPhone(strAd);
            } else if (Terminal.Tablet == terminal) {
                rstUrl = getPrictureAdUrlByTablet(strAd);
            }
            DebugLog.debug(TAG, "getPictureAdUrl() strAd:" + strAd + ",rstUrl:" + rstUrl);
        }
        return rstUrl;
    }

    private static String getPrictureAdUrlByPhone(String strAd) {
        String rstUrl = DEFAULT_AD_STRING;
        if (!TextUtils.isEmpty(strAd)) {
            String[] strPhoneUrl = strAd.split(REGULAR_EXPRESSION);
            // The length check matters because split drops trailing empty strings, so strAd ','
            // yields an empty array.
            String phoneUrl = strPhoneUrl.length > 0 ? strPhoneUrl[0] : null;
            if (!TextUtils.isEmpty(phoneUrl)) {
                rstUrl = phoneUrl;
                DebugLog.debug(TAG, "getPrictureAdUrlByPhone() rstUrl:" + rstUrl);
            }
        }
        return rstUrl;
    }

    private static String getPrictureAdUrlByTablet(String strAd) {
        String rstUrl = DEFAULT_AD_STRING;
        if (!TextUtils.isEmpty(strAd)) {
            String[] strPhoneUrl = strAd.split(REGULAR_EXPRESSION);
            String tabletUrl = null;
            // A single entry such as 'p.jpg' or 'p.jpg,' leaves tabletUrl null and the result
            // empty.
            if (strPhoneUrl.length >= 2) {
                tabletUrl = strPhoneUrl[1];
            }

            if (!TextUtils.isEmpty(tabletUrl)) {
                rstUrl = tabletUrl;
                DebugLog.debug(TAG, "getPrictureAdUrlByTablet() rstUrl:" + rstUrl);
            }
        }
        return rstUrl;
    }
}
