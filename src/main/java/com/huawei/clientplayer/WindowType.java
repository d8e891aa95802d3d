package com.huawei.clientplayer;

/**
 * Overlay windows the DisPlayController shows over the video.
 */
public enum WindowType {
    SUBTITLE,
    FINGER_PRINT;
}
