package com.huawei.ott.model.mem.node;

/**
 * Kind of content a category holds (element "type" of a category), kept by its name.
 */
public enum CategoryType {
    VOD, VIDEO_VOD, AUDIO_VOD, CHANNEL, VIDEO_CHANNEL, AUDIO_CHANNEL
}
