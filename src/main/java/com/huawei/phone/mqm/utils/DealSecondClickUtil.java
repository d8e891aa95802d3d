package com.huawei.phone.mqm.utils;

/**
 * Guards against a second tap that comes within the given time of the previous one.
 */
public final class DealSecondClickUtil {

    private static long lastClickTime;

    private DealSecondClickUtil() {
    }

    /** True when the previous accepted tap was less than {@code time} ms ago; otherwise records this tap. */
    public static synchronized boolean isFastDoubleClick(long time) {
        long now = System.currentTimeMillis();
        long gap = now - lastClickTime;
        if (0 < gap && gap < time) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
