package com.huawei.util;

import java.util.Arrays;

/**
 * String helpers of the player SDK.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** The value as text; arrays show their items. */
    public static String objectToString(Object value) {
        if (value instanceof Object[]) {
            return Arrays.deepToString((Object[]) value);
        }
        if (value instanceof int[]) {
            return Arrays.toString((int[]) value);
        }
        return String.valueOf(value);
    }
}
