/*
 * Reports right-to-left layout only when the app language setting is exactly "fa".
 */
package com.huawei.phone.mqm.utils;

import com.huawei.ott.controller.base.SettingLanguageUtil;

public class LayoutUtil
{

    public static boolean isRTL()
    {
        return SettingLanguageUtil.getLanguage().equals("fa");
    }

}
