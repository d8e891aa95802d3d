/*
 * Adds Persian weekday numbers and a year-conversion helper to JalaliCalendar, and carries one
 * PersianDate supplied by the caller. gregorianToJalaliYear builds a java.util.Date from the
 * Gregorian fields and returns the year of the converted date.
 */
package com.huawei.ott.controller.util;

import java.util.Date;

public class PersianCalendar extends JalaliCalendar {

    /** numerical values of week */
    public static final int YEKSHANBEH = 1;
    public static final int DOSHANBEH = 2;
    public static final int SESHHANBEH = 3;
    public static final int CHAHARSHANBEH = 4;
    public static final int PANJSHANBEH = 5;
    public static final int JOMEH = 6;
    public static final int SHANBEH = 7;

    /**
     * Holds the date given to the constructor; setPersianDate may replace it.
     */
    private PersianDate persianDate;

    /** constant value for persian calendar */
    public static final int YEARDIFF = 622;

    /**
     * query the Jalali year for a Gregorian date
     * @param year
     */
    public static int gregorianToJalaliYear(int year, int month, int day) {
        // Only year, month and day are set below, so the hour, minute and second of the Date come
        // from the current time.
        java.util.Calendar gregorianCalendar = java.util.Calendar.getInstance();
        gregorianCalendar.set(java.util.Calendar.YEAR, year);
        gregorianCalendar.set(java.util.Calendar.MONTH, month);
        gregorianCalendar.set(java.util.Calendar.DAY_OF_MONTH, day);
        Date date = gregorianCalendar.getTime();
        PersianDate persiaDate = gregorianToJalali(date);
        return persiaDate.getYear();
    }

    public PersianDate getPersianDate() {
        return persianDate;
    }

    public void setPersianDate(PersianDate persianDate) {
        this.persianDate = persianDate;
    }

    public PersianCalendar(PersianDate persianDate) {
        super();
        this.persianDate = persianDate;
    }

}
