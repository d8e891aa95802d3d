/*
 * Receives the outcomes of device-list fetching and device replacement: success with a device
 * list, failure with an error node, or an integer exception code.
 */
package com.huawei.ott.controller.login;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Device;

import java.util.List;

public interface DeviceListCallbackInterface
{
    /**
     * Exception codes are offsets from this base, giving 10001, 10002 and 10003 below.
     */
    public static final int DEVICELIST_BASE_EXCEPTION = 10000;
    public static final int GETDEVICEGROUPBYTYPE_EXCEPTION = DEVICELIST_BASE_EXCEPTION + 1;
    public static final int GETDEVICELIS_EXCEPTION = DEVICELIST_BASE_EXCEPTION + 2;
    public static final int REPLACEDEVICE_EXCEPTION = DEVICELIST_BASE_EXCEPTION + 3;

    void onDeviceListException(int exceptionType);

    public void onGetDeviceListSuccess(List<Device> deviceList);

    public void onGetDeviceListFailed(ErrorStringNode errorNode);

    public void onReplaceDeviceSuccess();

    public void onReplaceDeviceFailed(ErrorStringNode errorNode);
}
