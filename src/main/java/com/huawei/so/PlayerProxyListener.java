package com.huawei.so;

/**
 * Told of the playback proxy's events (DNS resolved, first data, errors ...), by code.
 */
public interface PlayerProxyListener {

    void onProxyCallBack(int cmdType);
}
