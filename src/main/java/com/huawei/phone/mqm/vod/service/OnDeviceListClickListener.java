/*
 * Called with the Device picked from a device list.
 */
package com.huawei.phone.mqm.vod.service;

import com.huawei.ott.model.mem.node.Device;

public interface OnDeviceListClickListener {
    void onItemClick(Device currentPlayer);
}
