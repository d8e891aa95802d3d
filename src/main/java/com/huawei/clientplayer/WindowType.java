package com.huawei.clientplayer;

/**
 * Overlay windows drawn over the video.
 */
public enum WindowType {
    FINGER_PRINT,
    SUBTITLE
}
