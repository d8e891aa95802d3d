package com.huawei.so;

/** Receives the native proxy's event codes. */
public interface PlayerProxyListener {
    void onProxyCallBack(int cmdType);
}
