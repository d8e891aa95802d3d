package com.huawei.PEPlayerInterface;

/**
 * Told by PEPlayer of the playback engine's SegMonitor notifications.
 */
public interface OnPEPlayerSegMonitorListener {

    void onPEPlayerSegMonitor(PESegDownInfo info);
}
