/*
 * Turns a VOD's comma-separated language codes into readable language names in the app's current
 * setting language. The result is written back onto the same Vod object.
 */
package com.huawei.ott.controller.util;

import android.text.TextUtils;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.model.mem.node.Vod;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 
 * content utility class. <br>
 * Post-processing of Content models received from the mem api service
 * 
 */
public class ContentUtil {
    /**
     * Overwrites target's languages with display names. For example, with setting language "en",
     * "en,fr" becomes "English,French". target must not be null. If the languages string is null
     * or empty, target is left unchanged.
     */
    public static void setLanguage(final Vod target) {
        String languages = target.getLanguages();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(languages)) {
            String[] langs = languages.split(",");
            List<String> langList = new ArrayList<String>(langs.length);
            // Every code is rendered in the app's setting language, not the device default locale.
            Locale currentLocale = new Locale(SettingLanguageUtil.getLanguage());
            for (String language : langs) {
                Locale locale = new Locale(language);
                String displayLanguage = locale.getDisplayLanguage(currentLocale);
                langList.add(displayLanguage);
            }
            for (int iLoop = 0; iLoop < langList.size(); iLoop++) {
                String temp = langList.get(iLoop);
                if (!TextUtils.isEmpty(temp)) {
                    // Capitalises only the first character and leaves the rest as returned. An
                    // empty name is still appended, so the number of comma-separated slots stays
                    // equal to the number of input codes.
                    temp = temp.substring(0, 1).toUpperCase() + temp.substring(1);
                }
                builder.append(temp).append(',');
            }
            // Each entry was followed by a comma, so this removes the trailing one that the loop
            // leaves after the last entry.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.lastIndexOf(","));
            }
            target.setLanguages(builder.toString());
        }
    }
}
