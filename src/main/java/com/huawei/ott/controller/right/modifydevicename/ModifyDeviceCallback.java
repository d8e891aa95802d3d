/*
 * Receives the outcome of a device rename: success, failure with its error node, or an exception.
 */
package com.huawei.ott.controller.right.modifydevicename;

import com.huawei.ott.controller.errorcode.ErrorStringNode;

public interface ModifyDeviceCallback {
	public void modifyDeviceNameSucceed();
	public void modifyDeviceNameFailed(int taskId, ErrorStringNode errorNode);
	public void onException(int taskId);

}
