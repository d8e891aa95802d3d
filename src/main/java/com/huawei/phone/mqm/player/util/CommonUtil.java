package com.huawei.phone.mqm.player.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.utils.DateCalendarUtils;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * Util for common things, including Time Format, dip change to px, check network connection.
 *
 */
public final class CommonUtil
{
    /**
     * Formatter appends to this shared builder, so every caller must clear it before formatting.
     */
    private static StringBuilder mFormatBuilder = new StringBuilder();

    private static Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    private static final String MAO_HAO = ":";

    private static CommonUtil mCommonUtil = null;

    private CommonUtil()
    {
    }

    /**
     * get instance to reference the singleton
     *
     * @return CommonUtil instance
     */
    public static synchronized CommonUtil getInstance()
    {
        if (mCommonUtil == null)
        {
            mCommonUtil = new CommonUtil();
        }
        return mCommonUtil;
    }

    /**
     * the formatter is thread not safe,so every time use it,we must refresh it.
     */
    private void refreshFormatter()
    {
        // A fresh formatter also picks up the current default locale.
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    }

    /**
     * Format the milliseconds as time of day
     *
     * @param timeMs time in millisecond
     * @return String with format HH:mm:ss
     */
    public String parseSec(int timeMs)
    {
        refreshFormatter();
        int totalSeconds;
        // Rounds half up to whole seconds, for example 1500 ms becomes 2 s and 1499 ms becomes 1
        // s.
        if (timeMs % 1000 >= 500)
        {
            totalSeconds = timeMs / 1000 + 1;
        }
        else
        {
            totalSeconds = timeMs / 1000;
        }
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours wrap at 24, so 90000000 ms (25 h) formats as "01:00:00".
        int hours = (totalSeconds / 3600) % 24;
        // Without this reset the result would include text from earlier calls.
        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * get startTime and endTime
     *
     * @param contentMaxTime contentMaxTime
     * @return list of times
     */
    public List<String> getTime(int contentMaxTime)
    {

        List<String> timeStr = new ArrayList<String>();
        // End time is the NTP clock's time of day; begin is that minus contentMaxTime, given in
        // milliseconds.
        long ntptime = NtpTimeService.queryNtpTime();

        String endTimeStr = parsePlaybillTime(DateCalendarUtils.getSimpleFormat("yyyyMMddHHmmss").format(ntptime));
        int endTime = computeTimeToSec(endTimeStr);
        int beginTime = endTime - contentMaxTime / 1000;

        // Wraps into the previous day, for example end 00:10:00 (600 s) with 1200000 ms gives
        // -600, then 85800, shown as "23:50:00".
        if (beginTime <= 0)
        {
            beginTime = 86400 + beginTime;
        }

        String beginTimeStr = parseSec(beginTime * 1000);

        timeStr.add(beginTimeStr);
        timeStr.add(endTimeStr);

        return timeStr;
    }

    /**
     * Time format change to seconds
     *
     * @param str str
     * @return second
     */
    public int computeTimeToSec(String str)
    {
        // Expects at least three colon-separated integers, as in "01:02:03", which gives 3723;
        // fewer parts throw ArrayIndexOutOfBoundsException.
        String[] temp = str.split(MAO_HAO);
        int[] a = new int[3];
        for (int i = 0; i < 3; i++)
        {
            a[i] = Integer.parseInt(temp[i]);
        }
        return a[0] * 60 * 60 + a[1] * 60 + a[2];
    }

    /**
     * pad the channel number with leading zeros to three digits
     *
     * @param channelNO channelNO
     * @return channel number format
     */
    public String getDisplayChannelNO(String channelNO)
    {
        // "7" becomes "007" and "42" becomes "042"; empty strings and three or more digits are
        // returned unchanged.
        StringBuilder displayChannelNO = new StringBuilder(channelNO);
        int len = displayChannelNO.length();
        if (1 == len)
        {
            displayChannelNO.insert(0, "00");
        }
        else if (2 == len)
        {
            displayChannelNO.insert(0, '0');
        }
        return displayChannelNO.toString();
    }

    private String parsePlaybillTime(String time)
    {
        // Input must be yyyyMMddHHmmss; characters 8 to 13 are HHmmss, so "yyyyMMdd123456" becomes
        // "12:34:56".
        time = time.substring(8, 14);
        return time.substring(0, 2) + MAO_HAO + time.substring(2, 4) + MAO_HAO + time.substring(4, 6);
    }

    /**
     * change dip to px
     *
     * @param context context
     * @param dipValue dpi
     * @return px
     */
    public int dipTopx(Context context, float dipValue)
    {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        float density = metric.density;
        // Adding 0.5 rounds positive values to the nearest pixel, for example 3 dip at density 1.5
        // gives 5.
        return (int) (dipValue * density + 0.5f);
    }

    /**
     * check the network is connected
     *
     * @param context context
     * @return true if connect,else false
     */
    public boolean isNetworkConnected(Context context)
    {
        // A null context or no active network both give false.
        if (context != null)
        {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null)
            {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * key value of TV detail
     */
    public static final String TV_CURRENT_PROGRAM = "currentGrogram";

    /**
     * key value of TV detail
     */
    public static final String TV_NEXT_PROGRAM = "nextGrogram";

    /**
     * key value of TV detail
     */
    public static final String TV_PRO_PROGRAM = "proGrogram";

}
