/*
 * Static logging front end with one shared level threshold. d/i/w/e forward to the ClientBinder
 * instance with a source file and line, and the *Logcat variants write to android.util.Log. e(tag,
 * Throwable) first appends the current call stack to the message. setLogcatLevelForPlayerClient
 * sets the threshold that both paths check.
 */
package com.huawei.dmpbase;

import android.util.Log;

import com.huawei.clientplayer.ClientBinder;

public class DmpLog
{
    /**
     * Minimum level that is emitted. It starts at 0 (LOG_DEBUG), so everything passes until a
     * level is set, and LOG_OFF (10) blocks all four levels.
     */
    private static int m_log_level;
    
    private static void sendLogMsg(int level, String tag, String msg)
    {
        // Messages below the threshold, or sent while getInstance returns null, are dropped
        // silently.
        if(m_log_level > level)
            return;

        ClientBinder clientBinder = ClientBinder.getInstance(null);
        if(clientBinder == null)
            return;

        // Fixed stack depth. Adding or removing a call layer between callers and here changes
        // which frame's file and line are reported.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        clientBinder.log(level, tag, element.getFileName(), element.getLineNumber(), msg);
    }

    public static void printLogcatMsg(int level, String tag, String msg)
    {
        if(m_log_level > level)
            return;
        
        // Only the four known levels print; any other value can pass the filter yet writes
        // nothing.
        switch(level){
        case LOG_DEBUG:
            Log.d(tag,msg);
            break;            
        case LOG_INFO:
            Log.i(tag,msg);
            break;
        case LOG_WARN:
            Log.w(tag,msg);
            break;
        case LOG_ERROR:
            Log.e(tag,msg);
            break;
        }
    }
    
    /**
     * Skips frames 0 to 2, then appends each later frame on its own line. It stops after the first
     * frame whose text starts with "java." or "android", and includes that frame. A null message
     * becomes an empty string.
     */
    private static void t(int level, String tag, String message, boolean bUseLogcat) {
        
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StringBuilder msg_builder = new StringBuilder(message == null ? "" : message);

        int i = 0;
        for (StackTraceElement element : stackTraceElements) {
            String ele_string = element.toString();
            
            // skip the innermost frames, which belong to the stack capture and logging calls
            if (i > 2) {
                msg_builder.append("\r\n");
                msg_builder.append(ele_string);
            }
            
            // stop print stack information before application entry
            if (i > 2 && (ele_string.startsWith("java.") || ele_string.startsWith("android"))) {
                break;
            }
            
            i ++;
        }
        
        if (bUseLogcat) {
            printLogcatMsg(level, tag, msg_builder.toString());
        }
        else {
            sendLogMsg(level, tag, msg_builder.toString());
        }
    }
    
    public static void d(String tag, String msg){sendLogMsg(LOG_DEBUG, tag, msg);}
    public static void i(String tag, String msg){sendLogMsg(LOG_INFO, tag, msg);}
    public static void w(String tag, String msg){sendLogMsg(LOG_WARN, tag, msg);}
    public static void e(String tag, String msg){sendLogMsg(LOG_ERROR, tag, msg);}
    
    public static void dLogcat(String tag, String msg){printLogcatMsg(LOG_DEBUG, tag, msg);}
    public static void iLogcat(String tag, String msg){printLogcatMsg(LOG_INFO, tag, msg);}
    public static void wLogcat(String tag, String msg){printLogcatMsg(LOG_WARN, tag, msg);}
    public static void eLogcat(String tag, String msg){printLogcatMsg(LOG_ERROR, tag, msg);}
    
    public static void setLogcatLevelForPlayerClient(int level)
    {
        Log.i("setLogcatLevelForPlayerClient", "" + level);
        m_log_level = level;
    }
    
    public static final int LOG_DEBUG   = 0;
    public static final int LOG_INFO    = 1;
    public static final int LOG_WARN    = 2;
    public static final int LOG_ERROR   = 3;
    public static final int LOG_OFF     = 10; 

    /**
     * The stack appended is the one at this call, not tr's own stack trace.
     */
    static public void e(String tag,Throwable tr) {
        t(LOG_ERROR, tag, tr.getMessage(), false);
    }
    

    public static void eLogcat(String tag, String msg,Exception e)
    {    
    
        // Unlike the other paths, only LOG_OFF or higher silences this one; lower thresholds don't
        // filter it.
        if(m_log_level >= LOG_OFF)
            return;

        Log.e(tag, msg, e);
    }
}
