/*
 * Offers the same stack-annotated and plain logging helpers as DmpLog, but every message goes to
 * DmpBase.writeLog with no level filtering here.
 */
package com.huawei.dmpbase;

public class PlayerLog
{
    /**
     * Frames 0 to 2 are skipped. Later frames are appended one per line, up to and including the
     * first that starts with "java." or "android". A null message leaves only the stack.
     */
    public static void t(int level, String tag, String message) {

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StringBuilder msg_builder = new StringBuilder();

        if (message != null) {
            msg_builder.append(message);
        }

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

        DmpBase.writeLog(level, tag, msg_builder.toString());
    }
    
    /**
     * These pass the message unchanged, without any stack.
     */
    public static void d(String tag, String msg){DmpBase.writeLog(LOG_DEBUG, tag, msg);}
    public static void i(String tag, String msg){DmpBase.writeLog(LOG_INFO, tag, msg);}
    public static void w(String tag, String msg){DmpBase.writeLog(LOG_WARN, tag, msg);}
    public static void e(String tag, String msg){DmpBase.writeLog(LOG_ERROR, tag, msg);}
    
    public static final int LOG_DEBUG   = 0;
    public static final int LOG_INFO    = 1;
    public static final int LOG_WARN    = 2;
    public static final int LOG_ERROR   = 3;
   
    /**
     * Appends the stack at this call, not tr's own trace. tr must not be null, since getMessage is
     * called on it.
     */
    static public void e(String tag,Throwable tr) {
        t(LOG_ERROR, tag, tr.getMessage());
    }
}
