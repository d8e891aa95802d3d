package com.huawei.util;

import java.util.Arrays;

public final class StringUtil {
    private StringUtil() {
    }

    /** Like String.valueOf, but prints the elements of an array. */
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
