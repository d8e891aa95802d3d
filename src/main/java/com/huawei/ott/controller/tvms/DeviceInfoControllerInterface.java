/*
 * Declares one call that submits a device type and token and returns an int.
 */
package com.huawei.ott.controller.tvms;

import com.huawei.ott.controller.base.BaseControllerInterface;

public interface DeviceInfoControllerInterface extends BaseControllerInterface {
    int submitDeviceInfo(final String deviceType, final String deviceToken);
}
