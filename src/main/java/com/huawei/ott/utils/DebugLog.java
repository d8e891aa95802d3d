/*
 * Wraps android.util.Log with a switch and keeps a bounded in-memory trace of recent lines. The
 * switch silences only debug, info and warn; error and printException always log. addLog records a
 * line in the trace whatever the switch says, then also logs it at debug level.
 */
package com.huawei.ott.utils;

import android.util.Log;

/**
 * The client's log: android.util.Log behind a switch, plus a short in-memory trace (addLog).
 */
public final class DebugLog {

    private static final String DEFAULT_TAG = "OTT";

    private static final int MAX_TRACE = 200;

    private static final java.util.LinkedList<String> TRACE = new java.util.LinkedList<String>();

    /**
     * Static and shared by the whole process; switchDebug changes it for every caller.
     */
    private static boolean debug = true;

    private DebugLog() {
    }

    public static void switchDebug(boolean on) {
        debug = on;
    }

    public static void debug(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text null before it is passed to Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (debug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void printException(Throwable e) {
        printException(DEFAULT_TAG, e);
    }

    public static void printException(String tag, Throwable e) {
        // The throwable is passed as well, so its stack trace is logged along with the message.
        Log.e(tag, String.valueOf(e), e);
    }

    /** Keeps the line (with its level) in the trace kept in memory. */
    public static void addLog(String msg, int level) {
        // LinkedList is not thread-safe, so adds and trims happen under the list's own lock.
        synchronized (TRACE) {
            TRACE.add(level + " " + msg);
            // Keeps at most MAX_TRACE entries: the 201st add removes the oldest line.
            if (TRACE.size() > MAX_TRACE) {
                TRACE.removeFirst();
            }
        }
        debug(DEFAULT_TAG, msg);
    }
}
