/*
 * Single-method callback that hands each PEBWSwitchInfo report to its listener.
 */
package com.huawei.PEPlayerInterface;

public interface OnPEPlayerBWSwitchMonitorListener {
    void onPEPlayerBWSwitchMonitor(PEBWSwitchInfo bwSwitchInfo);
}
