/*
 * Keeps a map of tracked objects keyed by class name plus hash code. While tracing runs, a
 * background loop logs each tracked class name, requests garbage collection and sleeps ten
 * seconds. The static methods lock the single instance and delegate to add, remove and clear.
 * inWorking starts true, so a trace thread starts only when addLog follows an exit.
 */
package com.huawei.ott.controller.base;

import com.huawei.ott.utils.DebugLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MemoryTrace {
    private static final boolean DEBUG_TRACE = true;
    private static final String TAG = "MemoryTrace";
    private static final int TRACE_INTERVAL = 10000;
    private static final MemoryTrace gInstance = new MemoryTrace();

    private Map<String, String> memoryMap = new ConcurrentHashMap<String, String>();
    private volatile boolean inWorking = true;
    private volatile Thread traceThread;

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The identity check lets a replaced thread stop: add overwrites traceThread when it
            // starts a new thread, and an older loop sees the mismatch and exits after its sleep.
            while (inWorking && traceThread == Thread.currentThread()) {

                if (DEBUG_TRACE) {
                    DebugLog.debug(TAG, "begin to Trace ----------------");

                    for (Map.Entry<String, String> entry : memoryMap.entrySet()) {
                        DebugLog.debug(TAG, "Object:" + entry.getValue());
                    }

                    DebugLog.debug(TAG, "end to Trace ----------------");
                }

                System.gc();
                try {
                    // An interrupt is only logged, and the loop continues until one of its two
                    // conditions fails.
                    Thread.sleep(TRACE_INTERVAL);
                } catch (InterruptedException e) {
                    DebugLog.printException(e);
                }
            }
        }
    };

    private MemoryTrace() {}

    @SuppressWarnings("boxing")
    public static void addLog(Object obj) {
        if (DEBUG_TRACE) {
            synchronized (gInstance) {
                gInstance.add(obj, obj.getClass().getName());
            }
        }
    }

    public static void removeLog(Object obj) {
        if (DEBUG_TRACE) {
            synchronized (gInstance) {
                gInstance.remove(obj);
            }
        }
    }

    public static void exit() {
        if (DEBUG_TRACE) {
            synchronized (gInstance) {
                gInstance.clear();
            }
        }
    }

    private void add(Object obj, String className) {
        // The key is the class name followed by the decimal hash code, so java.lang.Object with
        // hash 42 gives java.lang.Object42; equal keys overwrite one entry, and remove rebuilds
        // the same key from getClass().getName().
        memoryMap.put(className + obj.hashCode(), className);

        if (!inWorking) {
            inWorking = true;
            traceThread = new Thread(runnable);
            traceThread.start(); // don't use clear to stop and use add
                                          // to start
        }
    }

    private void remove(Object obj) {
        memoryMap.remove(obj.getClass().getName() + obj.hashCode());
    }

    private void clear() {
        memoryMap.clear();
        inWorking = false;
    }
}
