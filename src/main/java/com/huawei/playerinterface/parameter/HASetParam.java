/*
 * Lists the keys a player accepts through setProperties, each paired with the class its value is
 * expected to have. getValue and getPeKey both return the ordinal, so the order of the constants
 * is the numbering itself: inserting, removing or reordering one shifts the number of every later
 * key on both sides of the client–service link and in the player engine. valueOf(int) turns a
 * received number back into a constant.
 */
package com.huawei.playerinterface.parameter;

import android.graphics.Rect;

import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.vr.VRPosition;

/**
 * Keys a player accepts in setProperties. DmpClient switches on the ordinal, so the constants at 10, 17,
 * 33, 60, 71, 73, 81 and 82 must keep their places.
 */
public enum HASetParam {
    /**
     * Apart from the constants pinned by position (SWITCH_SUBTITLES_TRACK at 10, FINGER_PRINT at
     * 17, SET_BLACK_SWITCH at 33, ONE_KEY_DIAGNOSE at 60, SHOW_SOFT_SUBTITLE at 71,
     * SET_SURFACE_SIZE at 73, SET_VR_USE_GYROSCOPE at 81, VR_HEAD_TRACKER_RESTART at 82), the list
     * runs alphabetically; a new key placed in alphabetical order ahead of one of them would move
     * it off its number.
     */
    ASPECT_RATIO_USER(Float.class),
    AUDIO_PREFER_LANG(String.class),
    BWSWITCH_MONITOR(Integer.class),
    DEFAULT_BITRATE(Integer.class),
    DEFAULT_BUFFER_SIZE(Integer.class),
    DESIGNATED_BITRATE(Integer.class),
    DRM(DRMInfo.class),
    FINGER_PRINT_BKCOLOR(String.class),
    FINGER_PRINT_CONTENT(String.class),
    FINGER_PRINT_DURATION(Float.class),
    SWITCH_SUBTITLES_TRACK(String.class),
    FINGER_PRINT_FONTCOLOR(String.class),
    FINGER_PRINT_FONTSIZE(Integer.class),
    FINGER_PRINT_INTERVAL(Integer.class),
    FINGER_PRINT_OPACITY(Integer.class),
    HISTORY_PLAY_POINT(Integer.class),
    HLS_LIVE_PLAYLIST_SIZE_LIMIT(Integer.class),
    FINGER_PRINT(Integer.class),
    HTTP_MONITOR(Integer.class),
    MAX_BITRATE(Integer.class),
    MAX_PLAYER_BITRATE(Integer.class),
    MIN_BITRATE(Integer.class),
    MIN_PLAYER_BITRATE(Integer.class),
    NETWORK_RESUME(String.class),
    NETWORK_SUSPEND(Integer.class),
    PERFORMANCE_ADAPTIVE(Integer.class),
    PLAY_RATE(Integer.class),
    PROXY_ON(Integer.class),
    SCALE_MODE(Integer.class),
    SEGMENT_MONITOR(Integer.class),
    SET_AAC_MAX_OUT_CHANNEL(Integer.class),
    SET_AUDIO_FADE_OUT(Integer.class),
    SET_BUFFERING_SIZE_LIMIT(Integer.class),
    SET_BLACK_SWITCH(Integer.class),
    SET_BUFFERING_TIME(Integer.class),
    SET_CC_ONOFF(Integer.class),
    SET_CC_SUBITITLE(String.class),
    SET_CDN_DISASTER_RECOVERY(Integer.class),
    SET_CLOSE_IPV6(Integer.class),
    SET_CONTENT_CODE(String.class),
    SET_CONTENT_NAME(String.class),
    SET_COOKIE(String.class),
    SET_DOLBY_DAA_DAP_ONOFF(Integer.class),
    SET_DOLBY_DAA_DIALOG_ENHANCEMENT(Integer.class),
    SET_DOLBY_DAA_END_POINT(Integer.class),
    SET_HTTP_LONG_CONNECTION(Integer.class),
    SET_LOCALCACHE(Integer.class),
    SET_LOCALCACHE_PARAM(Integer.class),
    SET_LOCALCACHE_THREAD_NUM(Integer.class),
    SET_LOG_LEVEL(Integer.class),
    SET_LOG_OUTPUT_DIR(String.class),
    SET_LOW_LATENCY_CONTENT(Integer.class),
    SET_NO_CACHE(Integer.class),
    SET_PE_SELECT(String.class),
    SET_PHYSICAL_DEVICE_ID(String.class),
    SET_PLAY_BUFFER_PARA(String.class),
    SET_PLAY_SPEED(Double.class),
    SET_QP_FOR_UVMOS_ENABLE(Integer.class),
    SET_REGIST_NOVEL(Integer.class),
    SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD(Integer.class),
    ONE_KEY_DIAGNOSE(Integer.class),
    SET_SMPTE_LANGUAGE(String.class),
    SET_SUBSCRIBE_ID(String.class),
    SET_THREE_TCP_SLICE_SIZE(Integer.class),
    SET_THREE_TCP_THREADS(Integer.class),
    SET_USER_AGENT(String.class),
    SET_VIDEO_SCALING(Integer.class),
    SET_VISUALIZATION(Integer.class),
    SET_VOLUME(Integer.class),
    SET_VR_ASPECT(Integer.class),
    SET_VR_ROTATE(VRPosition.class),
    SHOW_SOFT_SUBTITLE(Integer.class),
    SET_X_ONLINE(String.class),
    SET_SURFACE_SIZE(Rect.class),
    STOP_REQUEST_STREAM(Integer.class),
    SUBTITLE_FONT_FILE_PATH(String.class),
    SWITCH_AUDIO_TRACK(String.class),
    SWITCH_BANDWIDTH_MODE(Integer.class),
    SWITCH_BANDWIDTH_SMOOTH(Integer.class),
    SWITCH_SMPTE_SUBTITLE(Integer.class),
    TEXT_PREFER_LANG(String.class),
    SET_VR_USE_GYROSCOPE(Integer.class),
    VR_HEAD_TRACKER_RESTART(Integer.class),
    TIME_DIFF_UTC(Long.class),
    TSTV_LENGTH(Integer.class),
    USE_VR_SURFACE(Integer.class),
    VIDEO_TYPE(Integer.class);

    /**
     * DRM expects a DRMInfo, SET_VR_ROTATE a VRPosition and SET_SURFACE_SIZE a Rect; the other
     * keys take a boxed number or a String.
     */
    private final Class<?> valueType;

    HASetParam(Class<?> valueType) {
        this.valueType = valueType;
    }

    /** The class a value for this key must have. */
    public Class<?> getValueType() {
        return valueType;
    }

    /** The key as sent between the client and the player service. */
    public int getValue() {
        return ordinal();
    }

    /**
     * The PE player's parameter id for this key. The native ids are not in the tree; the ordinal
     * stands in for them, which the native stand-in accepts.
     */
    public int getPeKey() {
        // The same number as getValue, so a key's client–service number and its engine number stay
        // equal for every constant.
        return ordinal();
    }

    /**
     * Linear scan over values(); any number outside 0 to 86, for example -1 or 87, returns null,
     * so callers decoding a received key must handle null.
     */
    public static HASetParam valueOf(int value) {
        for (HASetParam param : values()) {
            if (param.getValue() == value) {
                return param;
            }
        }
        return null;
    }
}
