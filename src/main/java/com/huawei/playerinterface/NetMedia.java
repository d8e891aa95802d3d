package com.huawei.playerinterface;

/**
 * Streaming protocol of a play URL.
 */
public enum NetMedia {
    DASH,
    HLS,
    HSS
}
