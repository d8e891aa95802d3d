package com.huawei.PEPlayerInterface;

/**
 * Told by PEPlayer of the playback engine's BWSwitchMonitor notifications.
 */
public interface OnPEPlayerBWSwitchMonitorListener {

    void onPEPlayerBWSwitchMonitor(PEBWSwitchInfo info);
}
