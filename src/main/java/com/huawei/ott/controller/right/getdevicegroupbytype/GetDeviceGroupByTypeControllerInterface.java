/*
 * Operations of the device-group controller: group lookup by terminal type under a new or a given
 * task id, device listing, and device replacement returning a task id.
 */
package com.huawei.ott.controller.right.getdevicegroupbytype;

import com.huawei.ott.controller.base.BaseControllerInterface;

public interface GetDeviceGroupByTypeControllerInterface extends BaseControllerInterface {
	public int getDeviceGroupByType(String appLevel);
    public int getDeviceGroupByType(String appLevel, int taskId);
    public void getDevice(String userId);
    public void getDevice(String userId, String deviceType);
    public int replaceDevice(String userid, String orgDeviceId);
}
