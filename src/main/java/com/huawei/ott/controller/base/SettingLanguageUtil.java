/*
 * Stores the chosen UI language code in the private SETTING_CONFIG shared preferences and applies
 * it as both the default Locale and the locale of the app's resource configuration. setAppLocale
 * reads the saved code, which is fa when none is saved, then saves and applies it again.
 * setAndSaveAppLanguage saves before it applies. All context access goes through
 * SessionService.getAppContext.
 */
package com.huawei.ott.controller.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.utils.DebugLog;

import java.util.Locale;

public final class SettingLanguageUtil {
    private static final String CURRENT_LANGUAGE = "CURRENT_LANGUAGE";
    private static final String SETTING_CONFIG = "SETTING_CONFIG";

    private static final String TAG = "SettingLanguageUtil";

    private SettingLanguageUtil () {

    }

    public static void setAppLocale() {
        String currentLanguage = getLanguage();
        DebugLog.debug(TAG, "currentLanguage = " + currentLanguage);
        setAndSaveAppLanguage(currentLanguage);
    }

    public static void setAppLanguage(String language) {
        Locale newLocale = new Locale(language);
        Locale.setDefault(newLocale);
        Context context = SessionService.getAppContext();
        Resources resource = context.getResources();
        Configuration config = resource.getConfiguration();
        // The locale is set on the Configuration from getConfiguration and then passed to
        // updateConfiguration, so later resource lookups use the new language.
        config.locale = newLocale;
        resource.updateConfiguration(config, resource.getDisplayMetrics());
    }

    public static void setAndSaveAppLanguage(String language) {
        saveLanguageState(language);
        setAppLanguage(language);
    }

    private static void saveLanguageState(String language) {
        SharedPreferences settings =  SessionService.getAppContext().getSharedPreferences(
                SETTING_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(CURRENT_LANGUAGE, language);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getLanguage sees the new value immediately.
        editor.apply();
    }

    public static String getLanguage() {
        SharedPreferences settings =  SessionService.getAppContext().getSharedPreferences(
                SETTING_CONFIG, Context.MODE_PRIVATE);
        String language = settings.getString(CURRENT_LANGUAGE, null);
        if (language == null) {
            // With no saved value the language is fa, which ErrorCode maps to its local tables.
            language = "fa";
        }
        return language;
    }

}
