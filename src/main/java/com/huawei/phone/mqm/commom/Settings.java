/*
 * Holds two process-wide static flags: whether the device has a hardware menu key, and whether it
 * is a tablet. Other code reads the tablet flag to choose a tablet or phone layout or screen. The
 * tablet flag stays false until setPhoneType is called.
 */
package com.huawei.phone.mqm.commom;

import com.huawei.ott.utils.DebugLog;

public final class Settings
{
    private Settings()
    {
        // empty
    }

    private static final String TAG = "Settings";

    /**
     * True until setHasPermamenMenuKey changes it.
     */
    private static boolean hasPermamenMenuKey = true;

    /**
     * 判断是否有实体Menu键
     * 
     * @return 有： true
     */
    public static boolean isHasPermamenMenuKey()
    {
        return hasPermamenMenuKey;
    }

    /**
     * 设置是否有实体Menu键
     * 
     * @param ishasPermamenMenuKey 有Menu键 & 无： true 有Menu键 & 有： false
     */
    public static void setHasPermamenMenuKey(boolean ishasPermamenMenuKey)
    {
        Settings.hasPermamenMenuKey = ishasPermamenMenuKey;
    }

    /**
     * 保存设备是否是平板标识
     */
    public static void setPhoneType(boolean isTablet)
    {
        tablet = isTablet;
        DebugLog.info(TAG, "Is_Tablet:" + tablet);
    }

    /**
     * 是否是平板
     */
    public static boolean isTablet()
    {
        return tablet;
    }

    /** 是否是平板 */
    private static boolean tablet = false;
}
