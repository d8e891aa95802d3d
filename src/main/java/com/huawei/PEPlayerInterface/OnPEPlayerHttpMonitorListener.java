/*
 * Single-method callback receiving one PEHttpDownInfo per report from the PE player.
 */
package com.huawei.PEPlayerInterface;

public interface OnPEPlayerHttpMonitorListener {
    void onPEPlayerHttpMonitor(PEHttpDownInfo httpDownInfo);
}
