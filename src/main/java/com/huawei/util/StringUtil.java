package com.huawei.util;

/**
 * String helpers of the player SDK.
 */
public class StringUtil {
}
