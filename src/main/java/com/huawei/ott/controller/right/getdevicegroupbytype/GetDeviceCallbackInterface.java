/*
 * Callbacks through which GetDeviceGroupByTypeController reports its results: device lists or
 * their error node, device groups, replace-device outcomes and exception messages. That controller
 * never calls the two logout methods.
 */
package com.huawei.ott.controller.right.getdevicegroupbytype;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Device;
import com.huawei.ott.model.mem.node.DeviceGroup;

import java.util.List;

public interface GetDeviceCallbackInterface {
	public void showDeviceList(List<Device> list);
	public void onException(String exception);
	public void getDeviceListFailed(ErrorStringNode errorNode);
    public void getDeviceGroup(List<DeviceGroup> deviceTypeList);
    public void onReplaceDeviceSuccess();
    public void onReplaceDeviceFailed(ErrorStringNode errorNode);
    public void logoutSucceed();
    public void logoutFailed(int taskID, ErrorStringNode errorNode);
}
