package com.huawei.playerinterface.parameter;

import android.graphics.Rect;

import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.vr.VRPosition;

/**
 * Properties a player is set with (DmpPlayer.setProperties): the key passed to a remote player,
 * the engine's key, and the one class a value must have.
 */
public enum HASetParam {
    ASPECT_RATIO_USER(1, Float.class),
    AUDIO_PREFER_LANG(2, String.class),
    BWSWITCH_MONITOR(3, Integer.class),
    DEFAULT_BITRATE(4, Integer.class),
    DEFAULT_BUFFER_SIZE(5, Integer.class),
    DESIGNATED_BITRATE(6, Integer.class),
    DRM(7, DRMInfo.class),
    FINGER_PRINT(8, Integer.class),
    FINGER_PRINT_BKCOLOR(9, String.class),
    FINGER_PRINT_CONTENT(10, String.class),
    FINGER_PRINT_DURATION(11, Integer.class),
    FINGER_PRINT_FONTCOLOR(12, String.class),
    FINGER_PRINT_FONTSIZE(13, Integer.class),
    FINGER_PRINT_INTERVAL(14, Integer.class),
    FINGER_PRINT_OPACITY(15, Integer.class),
    HISTORY_PLAY_POINT(16, Integer.class),
    HLS_LIVE_PLAYLIST_SIZE_LIMIT(17, Integer.class),
    HTTP_MONITOR(18, Integer.class),
    MAX_BITRATE(19, Integer.class),
    MAX_PLAYER_BITRATE(20, Integer.class),
    MIN_BITRATE(21, Integer.class),
    MIN_PLAYER_BITRATE(22, Integer.class),
    NETWORK_RESUME(23, String.class),
    NETWORK_SUSPEND(24, Integer.class),
    PERFORMANCE_ADAPTIVE(25, Integer.class),
    PLAY_RATE(26, Double.class),
    PROXY_ON(27, Integer.class),
    SCALE_MODE(28, Integer.class),
    SEGMENT_MONITOR(29, Integer.class),
    SET_AAC_MAX_OUT_CHANNEL(30, Integer.class),
    SET_AUDIO_FADE_OUT(31, Integer.class),
    SET_BLACK_SWITCH(32, Integer.class),
    SET_BUFFERING_SIZE_LIMIT(33, Integer.class),
    SET_BUFFERING_TIME(34, Integer.class),
    SET_CC_ONOFF(35, Integer.class),
    SET_CC_SUBITITLE(36, String.class),
    SET_CDN_DISASTER_RECOVERY(37, Integer.class),
    SET_CLOSE_IPV6(38, Integer.class),
    SET_CONTENT_CODE(39, String.class),
    SET_CONTENT_NAME(40, String.class),
    SET_COOKIE(41, String.class),
    SET_DOLBY_DAA_DAP_ONOFF(42, Integer.class),
    SET_DOLBY_DAA_DIALOG_ENHANCEMENT(43, Integer.class),
    SET_DOLBY_DAA_END_POINT(44, Integer.class),
    SET_HTTP_LONG_CONNECTION(45, Integer.class),
    SET_LOCALCACHE(46, Integer.class),
    SET_LOCALCACHE_PARAM(47, Integer.class),
    SET_LOCALCACHE_THREAD_NUM(48, Integer.class),
    SET_LOG_LEVEL(49, Integer.class),
    SET_LOG_OUTPUT_DIR(50, String.class),
    SET_LOW_LATENCY_CONTENT(51, Integer.class),
    SET_NO_CACHE(52, Integer.class),
    SET_PE_SELECT(53, String.class),
    SET_PHYSICAL_DEVICE_ID(54, String.class),
    SET_PLAY_BUFFER_PARA(55, String.class),
    SET_PLAY_SPEED(56, Double.class),
    SET_QP_FOR_UVMOS_ENABLE(57, Integer.class),
    SET_REGIST_NOVEL(58, Integer.class),
    SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD(59, Integer.class),
    SET_SMPTE_LANGUAGE(60, String.class),
    SET_SUBSCRIBE_ID(61, String.class),
    SET_SURFACE_SIZE(62, Rect.class),
    SET_THREE_TCP_SLICE_SIZE(63, Integer.class),
    SET_THREE_TCP_THREADS(64, Integer.class),
    SET_USER_AGENT(65, String.class),
    SET_VIDEO_SCALING(66, Integer.class),
    SET_VISUALIZATION(67, Integer.class),
    SET_VOLUME(68, Integer.class),
    SET_VR_ASPECT(69, Integer.class),
    SET_VR_ROTATE(70, VRPosition.class),
    SET_VR_USE_GYROSCOPE(71, Integer.class),
    SET_X_ONLINE(72, String.class),
    STOP_REQUEST_STREAM(73, Integer.class),
    SUBTITLE_FONT_FILE_PATH(74, String.class),
    SWITCH_AUDIO_TRACK(75, String.class),
    SWITCH_BANDWIDTH_MODE(76, Integer.class),
    SWITCH_BANDWIDTH_SMOOTH(77, Integer.class),
    SWITCH_SMPTE_SUBTITLE(78, Integer.class),
    SWITCH_SUBTITLES_TRACK(79, String.class),
    TEXT_PREFER_LANG(80, String.class),
    TIME_DIFF_UTC(81, Long.class),
    TSTV_LENGTH(82, Integer.class),
    USE_VR_SURFACE(83, Integer.class),
    VIDEO_TYPE(84, Integer.class);

    private final int value;

    private final Class<?> valueType;

    HASetParam(int value, Class<?> valueType) {
        this.value = value;
        this.valueType = valueType;
    }

    /** The key a remote player is set with. */
    public int getValue() {
        return value;
    }

    /** The key the playback engine is set with. */
    public int getPeKey() {
        return 0x100000 + value;
    }

    /** The property a remote player's key names, or null. */
    public static HASetParam valueOf(int value) {
        for (HASetParam param : values()) {
            if (param.value == value) {
                return param;
            }
        }
        return null;
    }

    public Class<?> getValueType() {
        return valueType;
    }
}
