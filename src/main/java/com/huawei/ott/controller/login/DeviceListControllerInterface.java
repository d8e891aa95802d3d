/*
 * Operations to fetch a user's devices, with or without excluding a terminal type, or to replace
 * one.
 */
package com.huawei.ott.controller.login;

public interface DeviceListControllerInterface
{

    public int getDeviceList(String userid, String terminalType);

    public int getDeviceListExcludeType(String userid, String terminalTypeExcluded);

    public int replaceDevice(String userid, String orgDeviceId);

}
