/*
 * Compile-time switch for the catch-up TV feature; while the constant is false, isDisableCatchUpTv
 * reports that the feature is not disabled.
 */
package com.huawei.phone.mqm.commom;

public final class FunctionSwitch {
    /**
     * 禁用Catch UP TV功能
     * true:禁用
     * false：不禁用
     */
    private static final boolean DISABLE_CATCH_UP_TV = false;

    public static boolean isDisableCatchUpTv() {
        return DISABLE_CATCH_UP_TV;
    }
}
