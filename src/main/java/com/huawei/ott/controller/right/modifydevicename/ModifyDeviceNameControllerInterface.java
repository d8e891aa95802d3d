/*
 * Single operation that renames a device by its id and returns the task id of the request.
 */
package com.huawei.ott.controller.right.modifydevicename;

import com.huawei.ott.controller.base.BaseControllerInterface;

public interface ModifyDeviceNameControllerInterface extends BaseControllerInterface {
	public int modifyDeviceName(final String deviceId, final String deviceName);
}
