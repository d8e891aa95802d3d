/*
 * Appends a number and a suffix to the caller's builder, which stays changed, then logs the text
 * at error-free info level.
 */
package com.huawei.playerinterface;

import com.huawei.dmpbase.PlayerLog;

public final class InfoTraceLog
{
    public static void logInfo(StringBuilder str, long percent, String ms, String TAG)
    {
        str.append(percent);
        str.append(ms);
        PlayerLog.i(TAG, str.toString());
    }
}
