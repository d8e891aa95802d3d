package com.huawei.playerinterface.parameter;

/**
 * Keys a player answers in getProperties.
 */
public enum HAGetParam {
    AUDIO_TRACK_INFO,
    BITRATE_IDENTIFIER,
    BITRATE_NUMBER,
    BUFFER_LENTH,
    CC_PRESENT_CCID,
    CC_SUBTITLE_DATA,
    CC_SWITCH,
    CURRENT_POSITION,
    DOLBY_DAA_DAP_ONOFF,
    DOLBY_DAA_DIALOG_ENHANCEMENT,
    DOLBY_DAA_END_POINT,
    DOWNLOADED_SIZE,
    DOWNLOAD_SPEED,
    FINAL_URL,
    FIRST_PACKAGE_TIME,
    GET_CURRENT_DECODETYPE,
    GET_PLAYING_TIME,
    GET_PLAY_SESSIONID,
    GET_QP_FOR_UVMOS,
    GET_VIDEO_FRAM,
    IS_PLAYING,
    I_FRAME_NUM,
    LAST_ERROR,
    MEDIA_BITRATES,
    MEDIA_CODEC_TYPE,
    MEDIA_DURATION,
    MEDIA_HEIGHT,
    MEDIA_PLAYING_STATUS,
    MEDIA_WIDTH,
    ONE_KEY_DATA,
    ORIGINAL_URL,
    PLAYER_CHUNCK_SOURCE_HOST,
    PLAYER_CHUNCK_SOURCE_IP,
    PLAYER_CHUNCK_SOURCE_PORT,
    PLAYER_RECEIVED_BYTE_NUMBER,
    PLAYER_VERSION,
    PLAYING_ABSOLUTE_TIME,
    PLAY_BITRATE,
    PLAY_TYPE,
    PRESENT_AUDIO,
    PRESENT_STATE,
    PRESENT_SUBTITLE,
    REAL_TIME_BITRATE,
    SMPTE_PRESENT_ID,
    SMPTE_SUBTITLE_DATA,
    SMPTE_SWITCH_STATUS,
    SUBTITLES_TRACK_INFO,
    VIDEO_DROPPED_FRAMES,
    VIDEO_INFO_FPS,
    VIDOE_FPS;

    /** The key as sent between the client and the player service. */
    public int getValue() {
        return ordinal();
    }

    /**
     * The PE player's info id for this key. The native ids are not in the tree; the ordinal
     * stands in for them, which the native stand-in accepts. The audio tracks (a string array) are
     * the engine's one string-array info that no caller names (PEPlayer.pePlayer_GetInfo), the present audio
     * track (a string) its one string info that no caller names.
     */
    public int getPeKey() {
        return this == AUDIO_TRACK_INFO ? 192505694 : this == PRESENT_AUDIO ? 442118878 : ordinal();
    }
}
