/*
 * Appends a number and a suffix to the caller's builder, which stays changed, then logs the text
 * at debug level.
 */
package com.huawei.playerinterface;

import com.huawei.dmpbase.PlayerLog;

public final class DebugTraceLog
{
    public static void logDebug(StringBuilder str, long percent, String ms, String TAG)
    {
        str.append(percent);
        str.append(ms);
        PlayerLog.d(TAG, str.toString());
    }
}
