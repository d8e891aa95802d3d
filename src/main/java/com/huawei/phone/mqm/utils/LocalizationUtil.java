/*
 * Formats a date according to the app language. When the language is "en", compared ignoring case,
 * it uses the Gregorian calendar through DateCalendarUtils. Any other language converts the date
 * to Jalali and formats it with PersianCalendarUtil.
 */
package com.huawei.phone.mqm.utils;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.util.PersianCalendar;
import com.huawei.ott.controller.util.PersianDate;
import com.huawei.ott.utils.DateCalendarUtils;

import java.util.Date;

public class LocalizationUtil {

    public static String convertDateByAppLanguage(String getFormat,Date date)
    {
        String formattedDate;
        if(SettingLanguageUtil.getLanguage().equalsIgnoreCase("en")){
            formattedDate= DateCalendarUtils.formatDate(getFormat,date);
        }
        else{
            PersianDate jalali = PersianCalendar.gregorianToJalali(date);
            formattedDate=PersianCalendarUtil.getCustomFormatStringDate(getFormat, jalali);
        }

        return formattedDate;
    }
}
