package com.huawei.playerinterface.outputblocking;

/**
 * Watches the media routes (external displays) while playing.
 */
public class MediaRouterCallback {
}
