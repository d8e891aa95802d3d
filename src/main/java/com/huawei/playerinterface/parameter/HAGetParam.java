package com.huawei.playerinterface.parameter;

/**
 * Properties read from a player (DmpPlayer.getProperties): the key asked of a remote player and the engine's key.
 */
public enum HAGetParam {
    AUDIO_TRACK_INFO(1),
    BITRATE_IDENTIFIER(2),
    BITRATE_NUMBER(3),
    BUFFER_LENTH(4),
    CC_PRESENT_CCID(5),
    CC_SUBTITLE_DATA(6),
    CC_SWITCH(7),
    CURRENT_POSITION(8),
    DOLBY_DAA_DAP_ONOFF(9),
    DOLBY_DAA_DIALOG_ENHANCEMENT(10),
    DOLBY_DAA_END_POINT(11),
    DOWNLOADED_SIZE(12),
    DOWNLOAD_SPEED(13),
    FINAL_URL(14),
    FIRST_PACKAGE_TIME(15),
    GET_CURRENT_DECODETYPE(16),
    GET_PLAYING_TIME(17),
    GET_PLAY_SESSIONID(18),
    GET_QP_FOR_UVMOS(19),
    GET_VIDEO_FRAM(20),
    IS_PLAYING(21),
    I_FRAME_NUM(22),
    LAST_ERROR(23),
    MEDIA_BITRATES(24),
    MEDIA_CODEC_TYPE(25),
    MEDIA_DURATION(26),
    MEDIA_HEIGHT(27),
    MEDIA_PLAYING_STATUS(28),
    MEDIA_WIDTH(29),
    ONE_KEY_DATA(30),
    ORIGINAL_URL(31),
    PLAYER_CHUNCK_SOURCE_HOST(32),
    PLAYER_CHUNCK_SOURCE_IP(33),
    PLAYER_CHUNCK_SOURCE_PORT(34),
    PLAYER_RECEIVED_BYTE_NUMBER(35),
    PLAYER_VERSION(36),
    PLAYING_ABSOLUTE_TIME(37),
    PLAY_BITRATE(38),
    PLAY_TYPE(39),
    PRESENT_AUDIO(40),
    PRESENT_STATE(41),
    PRESENT_SUBTITLE(42),
    REAL_TIME_BITRATE(43),
    SMPTE_PRESENT_ID(44),
    SMPTE_SUBTITLE_DATA(45),
    SMPTE_SWITCH_STATUS(46),
    SUBTITLES_TRACK_INFO(47),
    VIDEO_DROPPED_FRAMES(48),
    VIDEO_INFO_FPS(49),
    VIDOE_FPS(50);

    private final int value;

    HAGetParam(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getPeKey() {
        return 0x200000 + value;
    }
}
