/*
 * Appends a number and a suffix to the caller's builder, which stays changed, then logs the text
 * at error level.
 */
package com.huawei.playerinterface;

import com.huawei.dmpbase.PlayerLog;

public final class ErrorTraceLog
{
    public static void logError(StringBuilder str, long percent, String ms, String TAG)
    {
        str.append(percent);
        str.append(ms);
        PlayerLog.e(TAG, str.toString());
    }
}
