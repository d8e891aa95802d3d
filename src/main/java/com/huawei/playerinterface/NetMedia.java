package com.huawei.playerinterface;

/**
 * Streaming protocol of a play URL.
 */
public enum NetMedia {
    HLS,
    HSS,
    DASH;
}
