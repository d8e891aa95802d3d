/*
 * Picks VOD and TV bitrate caps from the device's screen size, CPU core count, maximum CPU
 * frequency and total memory, all read through DeviceInfoUtil. A device falls into one of four
 * tiers, 10240, 2500, 1700 or 1100, and the VOD and TV caps always get the same value. Each value
 * is multiplied by 1024 and saved through SharedPreferenceUtil under the keys "bitrateVod" and
 * "bitrateTv". getMaxBitrate returns nothing, so callers read the result from those preferences.
 */
package com.huawei.phone.mqm.utils;

import android.app.Activity;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.player.util.DeviceInfoUtil;
import com.huawei.phone.mqm.player.util.SharedPreferenceUtil;

/**
 * device bitrate limit
 */
public final class DeviceBitrateLimit
{
    private static final String TAG = "DeviceBitrateLimit";
    /**
     * 默认最大的bitrate
     */
    private static final int DEFAULT_MAX_BITRATE = 10 * 1024;

    /**
     * 设置构造函数
     */
    private DeviceBitrateLimit()
    {
    }

    /**
     * 获取最大的bitrate
     * 
     * @param activity
     */
    public static void getMaxBitrate(Activity activity)
    {
        // Both defaults are overwritten in every branch below.
        int vodMaxBitrate = DEFAULT_MAX_BITRATE;
        int tvMaxBitrate = DEFAULT_MAX_BITRATE;

        DeviceInfoUtil deviceInfoUtil = DeviceInfoUtil.getInstance();
        int[] screenSize = deviceInfoUtil.getHardWareSize(activity);

        // Index 0 is taken as the width and index 1 as the height.
        int width = screenSize[0];
        int height = screenSize[1];
        int cpuFreq = deviceInfoUtil.getMaxCpuFreq();
        int cpuNum = deviceInfoUtil.getNumCores();
        long totalMemory = deviceInfoUtil.getTotalMemory();
        DebugLog.debug(TAG, "width=" + width + "; height=" + height + "; cpuFreq=" + cpuFreq + "; cpuNum=" + cpuNum
                + "; totalMemory=" + totalMemory);

        // 720P设备 ==> CPU特征值在2以上(双核)且内存特征值在512M以上
        if (((width >= 1280) || (height >= 1280)) && (cpuNum >= 2) && (totalMemory >= (1024 * 512)))
        {
            // The frequency threshold is 1 * 1000 * 1000 = 1,000,000. Below it, a large screen
            // still drops to 2500.
            if (cpuFreq >= (1 * 1000 * 1000))
            { // cpu在1G以上，则码率上限10M
                vodMaxBitrate = 10240;
                tvMaxBitrate = 10240;
            }
            else
            {
                vodMaxBitrate = 2500;
                tvMaxBitrate = 2500;
            }
        }
        else
        {
            // 屏幕边长1024以上、CPU在1G以上且内存特征值在256M以上
            if (((width >= 1024) || (height >= 1024)) && (cpuFreq >= (1000 * 1000)) && (totalMemory >= (1024 * 256)))
            {
                vodMaxBitrate = 1700;
                tvMaxBitrate = 1700;
            }
            else
            {
                // Any device that misses both tiers above gets the lowest cap.
                vodMaxBitrate = 1100;
                tvMaxBitrate = 1100;
            }
        }

        DebugLog.debug(TAG, "DeviceBitrateLimit-> vod max bitrate = " + (vodMaxBitrate * 1024) + "; vod max bitrate = "
                + (tvMaxBitrate * 1024));
        SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance();
        // For example, the 2500 tier stores 2500 * 1024 = 2,560,000 under each key.
        sharedPreferenceUtil.saveMaxBitrate("bitrateVod", vodMaxBitrate * 1024);
        sharedPreferenceUtil.saveMaxBitrate("bitrateTv", tvMaxBitrate * 1024);
    }

}
