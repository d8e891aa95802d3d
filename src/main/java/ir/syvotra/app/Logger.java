/*
 * Static logging front end over android.util.Log that prefixes tags, filters low levels and splits
 * long messages. Every helper passes a level and a buildTag result to writeLog. Warnings and
 * errors always pass. Lower levels need loggingEnabled, a level at or above minLevel, and isForced
 * false.
 */
package ir.syvotra.app;

import android.util.Log;

public abstract class Logger {
    /**
     * With the default of DEBUG, verbose messages are dropped until this is lowered.
     */
    public static int minLevel = Log.DEBUG;
    /**
     * Starts false, so info, debug and verbose output is suppressed until this is set.
     */
    public static boolean loggingEnabled;
    private static final int LOG_MESSAGE_MAX_LENGTH = 1000;
    private static final String PREFIX_TAG = "YEL_SDK_";
    public static void logError(final String msg) {
        writeLog(false, Log.ERROR, buildTag(""), msg, null);
    }

    public static void logErrorWithThrowable(String tag, final String msg, final Throwable throwable) {
        writeLog(false, Log.ERROR, buildTag(tag), msg, throwable);
    }

    public static void logThrowable(final String msg, final Throwable throwable) {
        writeLog(false, Log.ERROR, buildTag(""), msg, throwable);
    }

    public static void logWarning(final String msg) {
        writeLog(false, Log.WARN, buildTag(""), msg, null);
    }

    public static void logWarningWithTag(final String msg, final String msgContainer) {
        writeLog(false, Log.WARN, buildTag(msg), msgContainer, null);
    }

    public static void logVerbose(String tag, final String msg) {
        writeLog(false, Log.VERBOSE, buildTag(tag), msg, null);
    }

    public static void logInfo(String tag, final String msg) {
        writeLog(false, Log.INFO, buildTag(tag), msg, null);
    }

    public static void logInfoForced(boolean forced, final String msg) {
        writeLog(forced, Log.INFO, buildTag(""), msg, null);
    }

    public static void logDebug(String tag, final String msg) {
        writeLog(false, Log.DEBUG, buildTag(tag), msg, null);
    }

    /**
     * @param isForced when true, messages below WARN are not logged
     * @param tag      tag string for chunks
     * @param msg      actual message
     */
    public static void writeLog(boolean isForced, int level, String tag, final String msg, Throwable throwable) {
        if (level < Log.WARN) {
            if (!loggingEnabled || isForced || minLevel > level) return;
        }
        // A null message is dropped at every level, including errors.
        if (msg == null) return;
        // A 2500-character message gives 3 chunks covering 0–1000, 1000–2000 and 2000–2500. A
        // length that is a multiple of 1000, including 0, ends with an empty chunk. The same
        // throwable is attached to every chunk.
        final int chunks = (msg.length() / LOG_MESSAGE_MAX_LENGTH) + 1;
        for (int i = 0; i < chunks; i++) {
            int start = i * LOG_MESSAGE_MAX_LENGTH;
            int end = Math.min((i + 1) * LOG_MESSAGE_MAX_LENGTH, msg.length());
            final String msgPart = msg.substring(start, end);
            switch (level) {
                case Log.VERBOSE:
                    Log.v(tag, msgPart, throwable);
                    break;
                case Log.DEBUG:
                    Log.d(tag, msgPart, throwable);
                    break;
                case Log.INFO:
                    Log.i(tag, msgPart, throwable);
                    break;
                case Log.WARN:
                    Log.w(tag, msgPart, throwable);
                    break;
                case Log.ERROR:
                    Log.e(tag, msgPart, throwable);
                    break;
                // Levels other than the five handled, such as ASSERT, produce no output.
                default:
                    break;
            }
        }
    }

    public static String buildTag(String value) {
        // Values longer than 15 characters are cut to their first 14 before the prefix is added,
        // so "SyvotraAdActivity", at 17 characters, becomes the prefix plus "SyvotraAdActiv". A
        // null value throws.
        if (value.length() > 15) {
            return StringBuilderHelper.newStringBuilder(PREFIX_TAG).append(value.substring(0, 14)).toString();
        } else {
            return PREFIX_TAG.concat(value);
        }
    }
}
