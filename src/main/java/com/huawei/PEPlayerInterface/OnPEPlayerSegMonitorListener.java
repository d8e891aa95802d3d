/*
 * Single-method callback receiving one PESegDownInfo per report from the PE player.
 */
package com.huawei.PEPlayerInterface;

public interface OnPEPlayerSegMonitorListener {
    void onPEPlayerSegMonitor(PESegDownInfo segDownInfo);
}
