/*
 * Maps each download option to the integer that DownloadManager sends as the command type when it
 * sets options with command 108 or reads them with 109. Codes from 1 to 32 cover per-task and
 * download settings, and codes from 201 cover storage and config.
 */
package com.huawei.download;

/**
 * download  task param struct
 */
public enum DownloadParameter {
    EOP_DOWNLOAD_SPEED(1),
    EOP_DOWNLOAD_SIZE(2),
    EOP_DOWNLOAD_BITRATE_NO_USE(3),
    EOP_DOWNLOAD_STAREM_DURATION(4),
    EOP_DOWNLOAD_TASK_LIST(5),
    EOP_DOWNLOAD_SPEED_LIMIT(6),
    EOP_DOWNLOAD_PROGRESS(7),
    EOP_DOWNLOAD_FINISHED_SIZE(8),
    EOP_DOWNLOAD_SOURCE_SIZE(9),
    EOP_DOWNLOAD_FINISHED_PLAY_TIME(10),
    EOP_DOWNLOAD_BITRATE(11),
    EOP_DOWNLOAD_STATE(12),
    EOP_DOWNLOAD_POST_INFO(13), //set post info
    EOP_DOWNLOAD_POST_LOCAL_URL(14), //get local post url
    EOP_DOWNLOAD_PARALLEL_NUM(15),
    EOP_DOWNLOAD_PRIORITY_LEVEL(16),
    EOP_DOWNLOAD_CA_MODE(17),
    EOP_DOWNLOAD_CHUNKS_RECEIVED(18),
    EOP_DOWNLOAD_CHUNKS_ABORTED(19),
    EOP_DOWNLOAD_CHUNKS_NON_AVALIABLE(20),
    EOP_DOWNLOAD_CHUNKS_EXPECT(21),
    EOP_DOWNLOAD_UNIQUE_DOWNLOAD(22),
    EOP_DOWNLOAD_SUCCESS(23),
    EOP_DOWNLOAD_ABORTED(24),
    EOP_DOWNLOAD_NON_AVALIABLE(25),
    EOP_DOWNLOAD_IN_COMPLETE(26),
    EOP_DOWNLOAD_SOURCE(27),
    EOP_DOWNLOAD_AVG_SPEED(28),
    EOP_DOWNLOAD_CA_PRE_INFO(29),
    EOP_DOWNLOAD_LAST_STATE(30),
    EOP_DOWNLOAD_SSL_VERIFY_PATH(31),
    EOP_DOWNLOAD_SWITCH_IPV6(32),

    EOP_SAVING_PATH(201),
    EOP_SAVING_FREE_STORAGE(202),
    EOP_SAVING_CONFIG(203),
    EOP_FREESPACE_THRESHOLD(206),
    EOP_SPEC_PATH_FREE_STORAGE(207),
    EOP_DOWNLOAD_TASK_PATH(208),
    /**
     * DownloadManager polls this code every tick to fetch the next event JSON.
     */
    EOP_EVENT_JSON(302);

    private int intValue;

    private DownloadParameter(int value) {
        intValue = value;
    }

    /**
     * The value sent to the binder; the ordinal is never used.
     */
    public int getValue() {
        return intValue;
    }
}
