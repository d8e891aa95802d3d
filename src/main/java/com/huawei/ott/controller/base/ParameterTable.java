/*
 * Holds string keys for reminder, login, network grouping and swipe settings, which callers must
 * use with the exact values shown.
 */
package com.huawei.ott.controller.base;

public interface ParameterTable {
    public static final String PARAMETER_REMINDER_BEFORE = "reminderBefore";
    public static final String PARAMETER_REMINDER_REPEAT = "reminderRepeat";

    public static final String PARAMETER_LOGIN_ACCOUNT = "account";
    public static final String PARAMETER_LOGIN_PASSWORD = "password";
    public static final String PARAMETER_AUTO_LOGIN = "autoLogin";
    /**
     * The value is spelled remrmberMe, and a lookup matches only that exact text.
     */
    public static final String PARAMETER_REMEMBER_ME = "remrmberMe";
    public static final String PARAMETER_SUB_LOGIN_ACCOUNT = "subAccount";
    public static final String PARAMETER_IS_LAST_LOGIN_ADMIN = "isLastLoginAdmin";

    /**
     * These five keys are all lower case with no separators.
     */
    public static final String SUBNETID = "subnetid";
    public static final String USERGROUP = "usergroup";
    public static final String AREAID = "areaid";
    public static final String PACKAGEID = "packageid";
    public static final String TEMPLATENAME = "templatename";

    public static final String LAST_SWIPE_TO_DEVICEID = "lastSwipeToDeviceId";
}
