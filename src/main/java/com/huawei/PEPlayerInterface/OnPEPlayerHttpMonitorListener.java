package com.huawei.PEPlayerInterface;

/**
 * Told by PEPlayer of the playback engine's HttpMonitor notifications.
 */
public interface OnPEPlayerHttpMonitorListener {

    void onPEPlayerHttpMonitor(PEHttpDownInfo info);
}
