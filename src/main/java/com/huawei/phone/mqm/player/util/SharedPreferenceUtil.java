/*
 * Wraps private SharedPreferences files, all opened when the singleton is first built. They hold
 * voice values, maximum bitrates, per-VOD play positions, two profile ids and a time zone. Each
 * save method writes one key through an editor, and each getter returns a fixed default when its
 * key is absent. The public constants give the file names and key names used by these files.
 */
package com.huawei.phone.mqm.player.util;

import android.content.SharedPreferences;

import com.huawei.ott.model.http.SessionService;

/**
 * shared preference util
 *
 */
public final class SharedPreferenceUtil
{
    /**
     * All preference fields are initialised during construction, so SessionService.getAppContext()
     * must already return a context before the first getInstance call. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    private final SharedPreferences voicePreferences = SessionService.getAppContext().getSharedPreferences("voicelist",
            0);

    public static final String VOICE_LIST = "voicelist";

    private final SharedPreferences bitratePreferences = SessionService.getAppContext().getSharedPreferences("bitrate",
            0);

    public static final String BITRATE = "bitrate";

    public static final String BITRATE_VOD = "bitrateVod";

    public static final String BITRATE_TV = "bitrateTv";

    private final SharedPreferences mCurrentEpsPlaySit = SessionService.getAppContext().getSharedPreferences(
            "Vod_Play_Sit", 0);

    public static final String VOD_DETAIL_PLAYLIST = "Vod_Play_Sit";

    public static final String PROFILE_ID_KEY = "profile_id_key";

    public static final String PROFILE_AUTO_LOGIN = "profile_auto_login";

    private final SharedPreferences autoLoginProfileId = SessionService.getAppContext().getSharedPreferences(
            PROFILE_AUTO_LOGIN, 0);

    public static final String SETTING_PROFILE_KEY = "setting_profile_key";

    public static final String SETTING_PROFILE_LOGIN = "setting_profile_login";

    private final SharedPreferences settingLoginProfileId = SessionService.getAppContext().getSharedPreferences(
            SETTING_PROFILE_LOGIN, 0);

    public static final String TIME_ZONE = "time_zone";

    public static final String TIME_ZONE_KEY = "time_zone_key";

    private final SharedPreferences timeZone = SessionService.getAppContext().getSharedPreferences(TIME_ZONE, 0);

    private static SharedPreferenceUtil mSharedPreferenceUtil = null;

    private SharedPreferenceUtil()
    {
    }

    /**
     * @return SharedPreferenceUtil
     */
    public static synchronized SharedPreferenceUtil getInstance()
    {
        // Synchronized, so concurrent first calls build only one instance and open each file once.
        if (mSharedPreferenceUtil == null)
        {
            mSharedPreferenceUtil = new SharedPreferenceUtil();
        }
        return mSharedPreferenceUtil;
    }

    /**
     *
     * @param id id
     * @param voiceValue voiceValue
     */
    public void saveVoiceSharedPre(String id, String voiceValue)
    {
        SharedPreferences.Editor editor = voicePreferences.edit();
        editor.putString(id, voiceValue);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a save already sees the new value.
        editor.apply();
    }

    /**
     * The max bitrate
     *
     * @param type type
     * @param maxResolution max bitrate
     */
    public void saveMaxBitrate(String type, int maxResolution)
    {
        SharedPreferences.Editor editor = bitratePreferences.edit();
        editor.putInt(type, maxResolution);
        editor.apply();
    }

    /**
     *
     * @param type type
     * @return max bitrate
     */
    public int getMaxBitrate(String type)
    {
        // The type string must be the same one given to saveMaxBitrate. A type never saved returns
        // 10 * 1024 * 1024, which is 10485760.
        int maxVideoResolution = bitratePreferences.getInt(type, 10 * 1024 * 1024);//default as 10M
        return maxVideoResolution;
    }

    /**
     * save series play position
     *
     * @param vodId vodId
     * @param mSeriesPlayPosition mSeriesPlayPosition
     */
    public void saveEpsSitSharedPre(String vodId, int mSeriesPlayPosition)
    {
        SharedPreferences.Editor editor = mCurrentEpsPlaySit.edit();
        // Keyed by vodId, so each VOD keeps a single position, and saving again for the same id
        // overwrites it.
        editor.putInt(vodId, mSeriesPlayPosition);
        editor.apply();
    }

    /**
     *
     * save auto login profile id
     *
     * @param vaule
     */
    public void saveProfileAutoLoginId(String vaule)
    {
        SharedPreferences.Editor editor = autoLoginProfileId.edit();
        // Both profile ids are stored under one fixed key in their own file, so each save replaces
        // the previous id.
        editor.putString(PROFILE_ID_KEY, vaule);
        editor.apply();
    }

    /**
     *
     * save setting login profile id
     *
     * @param vaule
     */
    public void saveSettingProfileLoginId(String vaule)
    {
        SharedPreferences.Editor editor = settingLoginProfileId.edit();
        editor.putString(SETTING_PROFILE_KEY, vaule);
        editor.apply();
    }

    /**
     *
     * get auto profile login id
     *
     * @return profile login id
     */
    public String getAutoProfileLoginId()
    {
        // Returns an empty string when nothing has been saved, which callers cannot tell apart
        // from a saved empty value.
        return autoLoginProfileId.getString(PROFILE_ID_KEY, "");
    }

    /**
     * Read enabled time zone.
     *
     * @return time zone id.
     */
    public String getTimeZone()
    {
        // The time zone file is only read here and yields an empty string when no value is stored.
        return timeZone.getString(TIME_ZONE_KEY, "");
    }
}
