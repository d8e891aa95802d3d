/*
 * Keeps a few small app settings in Android SharedPreferences: a device name, whether the last
 * login was an admin, a GCM registration token, a time zone and a set of registered user names.
 * One lazily created instance holds a separate private preferences file for each setting, all
 * opened from SessionService's application context. Writes go through Editor.apply(), which
 * updates memory at once and writes to disk in the background, so a read right after a save
 * already sees the new value.
 */
package com.huawei.ott.controller.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.huawei.ott.model.http.SessionService;

import java.util.HashSet;
import java.util.Set;

public final class SharedPreferenceUtil {
    private final SharedPreferences timeZone;

    private final SharedPreferences deviceName;

    private final SharedPreferences lastLoginType;

    private final SharedPreferences gcmRegistrationTokenPrefences;

    private static final String TIME_ZONE = "time_zone";

    private static final String TIME_ZONE_KEY = "time_zone_key";

    private static final String DEVICE_NAME = "device_name";

    private static final String DEVICE_NAME_KEY = "device_name_key";

    private static final String LAST_LOGIN_ISADMIN = "last_login_type";

    private static final String LAST_LOGIN_ISADMIN_KEY = "last_login_type_key";

    /**
     * Used both as the name of the preferences file and as the key inside it.
     */
    private static final String GCM_REGISTRATION_TOKEN = "gcm_resgistration_token";

    private static SharedPreferenceUtil mSharedPreferenceUtil;

    private final SharedPreferences registerUserPreferences;

    /**
     * Like the GCM token, this string is both the file name and the key for the stored set.
     */
    public static final String REGISTER_USER_KEY = "register_user_key";

    private SharedPreferenceUtil() {
        timeZone = SessionService.getAppContext().getSharedPreferences(TIME_ZONE, Context.MODE_PRIVATE);
        deviceName = SessionService.getAppContext().getSharedPreferences(DEVICE_NAME, Context.MODE_PRIVATE);
        lastLoginType = SessionService.getAppContext().getSharedPreferences(LAST_LOGIN_ISADMIN, Context.MODE_PRIVATE);
        gcmRegistrationTokenPrefences = SessionService.getAppContext().getSharedPreferences(GCM_REGISTRATION_TOKEN,
                Context.MODE_PRIVATE);
        registerUserPreferences = SessionService.getAppContext().getSharedPreferences(REGISTER_USER_KEY,
                Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot each build an instance;
     * the first call opens all five preference files.
     */
    public synchronized static SharedPreferenceUtil getInstance() {
        if (mSharedPreferenceUtil == null) {
            mSharedPreferenceUtil = new SharedPreferenceUtil();
        }
        return mSharedPreferenceUtil;
    }

    public void saveDeviceName(String vaule) {
        Editor editor = deviceName.edit();
        editor.putString(DEVICE_NAME_KEY, vaule);
        editor.apply();

    }

    public String getDeviceName() {
        // Returns an empty string rather than null when nothing has been saved.
        return deviceName.getString(DEVICE_NAME_KEY, "");
    }

    public void setisLastLoginAdmin(boolean vaule) {
        Editor editor = lastLoginType.edit();
        // Stored as the text "true" or "false", not as a boolean preference.
        editor.putString(LAST_LOGIN_ISADMIN_KEY, String.valueOf(vaule));
        editor.apply();

    }

    public void setGcmRegistrationToken(String token) {
        Editor editor = gcmRegistrationTokenPrefences.edit();
        editor.putString(GCM_REGISTRATION_TOKEN, token);
        editor.apply();
    }

    public String getGcmRegistrationToken() {
        return gcmRegistrationTokenPrefences.getString(GCM_REGISTRATION_TOKEN, "");
    }

    public String getTimeZone() {
        return timeZone.getString(TIME_ZONE_KEY, "");

    }

    public void saveUserToList(String username) {
        Set<String> l = getRegisteredUserKeyValues();
        // The set returned by getStringSet must not be modified, so it is copied into a new
        // HashSet before adding; a fresh set is created when none is stored yet.
        if (l == null) {
            l = new HashSet<String>();
        } else {
            l = new HashSet<String>(l);
        }
        // Adding a name that is already present changes nothing, since the collection is a set.
        l.add(username);
        saveRegisteredUserKeyValue(l);

    }

    public Set<String> getRegisteredUserKeyValues() {

        // Returns null, not an empty set, when no user has ever been saved, so callers must check
        // for null.
        return registerUserPreferences.getStringSet(REGISTER_USER_KEY, null);

    }

    public void clearRegisteredUser(String username) {

        Set<String> l = registerUserPreferences.getStringSet(REGISTER_USER_KEY, null);
        // Nothing is written when the stored set is null or empty; removing a name that is absent
        // still rewrites the same contents.
        if (l != null && !l.isEmpty()) {
            l = new HashSet<String>(l);
            l.remove(username);
            saveRegisteredUserKeyValue(l);
        }

    }

    private void saveRegisteredUserKeyValue(Set<String> regid) {
        Editor editor = registerUserPreferences.edit();
        editor.putStringSet(REGISTER_USER_KEY, regid);
        editor.apply();
    }
}
