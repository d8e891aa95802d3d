/*
 * Implemented by the NTP connection in BaseActivity, which sets and clears its flag in the connect
 * and disconnect callbacks.
 */
package com.huawei.phone.base;

import android.content.ServiceConnection;

// 可查询连接状态的ServiceConnection
public interface BaseServiceConnection extends ServiceConnection {
    boolean isConnected();
}
