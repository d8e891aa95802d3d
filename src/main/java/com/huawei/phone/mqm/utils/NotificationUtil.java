/*
 * Holds process-wide notification flags and hands out notification IDs from an atomic counter, so
 * calls return 1, 2, 3 and so on without repeats across threads.
 */
package com.huawei.phone.mqm.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationUtil {
    private static final AtomicInteger idCounter = new AtomicInteger(0);

    public static boolean isAppStartedbyNotification = false;

    public static boolean isInteractiveNotificationActivated = false;

    public static int getID() {

        return idCounter.incrementAndGet();
    }
}
