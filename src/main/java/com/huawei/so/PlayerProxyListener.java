package com.huawei.so;

/**
 * Told of the playback proxy's commands.
 */
public interface PlayerProxyListener {
}
