/*
 * Converts between Gregorian and Jalali dates with day arithmetic alone. A Gregorian date becomes
 * a day count from 1600-01-01, is shifted by 79 onto the Jalali count, and is split into 33-year
 * cycles, 4-year groups, years and months. The reverse path splits the count into 400-, 100- and
 * 4-year Gregorian groups. Both directions go through a default-zone Calendar, and the Jalali
 * day-of-week helper reuses jalaliToGregorian.
 */
package com.huawei.ott.controller.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Gregorian to Jalali conversion and back (arithmetic day counts from 1600-01-01 / 979-01-01).
 */
public class JalaliCalendar {

    /**
     * Indexed by the 0-based month that Calendar.MONTH and the loops use; February's leap day is
     * added separately.
     */
    private static final int[] G_DAYS = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * The month loop in gregorianToJalali stops at index 11, so any days left over there,
     * including a 30th day, land in the last month.
     */
    private static final int[] J_DAYS = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};

    public JalaliCalendar() {
    }

    private static boolean isGregorianLeap(int y) {
        return (y % 4 == 0 && y % 100 != 0) || y % 400 == 0;
    }

    /** The Jalali date (with the time of day) of a date in the default time zone. */
    public static PersianDate gregorianToJalali(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int gy = cal.get(Calendar.YEAR) - 1600;
        int gm = cal.get(Calendar.MONTH);
        int gd = cal.get(Calendar.DAY_OF_MONTH) - 1;
        // Day count to January 1 of the year, with the leap days of every earlier year; for 2000,
        // gy=400 gives 146000+100-4+1 = 146097.
        long days = 365L * gy + (gy + 3) / 4 - (gy + 99) / 100 + (gy + 399) / 400;
        for (int i = 0; i < gm; i++) {
            days += G_DAYS[i];
        }
        if (gm > 1 && isGregorianLeap(gy + 1600)) {
            days++;
        }
        days += gd;
        // Example for 2000-01-01: j=146018 holds 12 cycles of 12053 (33*365+8) days and leaves
        // 1382, so jy=1375; 1382 ≥ 366 adds 3 years and leaves 286, which the month loop turns
        // into month index 9, day 11 of 1378.
        long j = days - 79;
        long cycles = j / 12053;
        j %= 12053;
        long jy = 979 + 33 * cycles + 4 * (j / 1461);
        j %= 1461;
        // The first year of each 1461-day group has 366 days, so the extra day is taken off before
        // counting 365-day years.
        if (j >= 366) {
            jy += (j - 1) / 365;
            j = (j - 1) % 365;
        }
        int m = 0;
        while (m < 11 && j >= J_DAYS[m]) {
            j -= J_DAYS[m];
            m++;
        }
        PersianDate result = new PersianDate((int) jy, m, (int) j + 1);
        result.setHour(cal.get(Calendar.HOUR_OF_DAY));
        result.setMinute(cal.get(Calendar.MINUTE));
        result.setSecond(cal.get(Calendar.SECOND));
        return result;
    }

    /** The Gregorian date (midnight, default time zone) of a Jalali date. */
    public static Date jalaliToGregorian(PersianDate date) {
        // Example: 1378, month index 9, day 11 gives jy=399 and 145635+96+1 days, plus 276 for
        // nine months and 10 for the day, 146018; adding 79 gives 146097, one whole 400-year
        // block, so 2000-01-01.
        int jy = date.getYear() - 979;
        long days = 365L * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4;
        for (int i = 0; i < date.getMonthIndex() && i < 12; i++) {
            days += J_DAYS[i];
        }
        days += date.getDay() - 1;
        long g = days + 79;
        long gy = 1600 + 400 * (g / 146097);
        g %= 146097;
        // Tracks whether the year found is a leap year; the century and 4-year branches clear it
        // when the year is not the first of its group.
        boolean leap = true;
        if (g >= 36525) {
            g--;
            gy += 100 * (g / 36524);
            g %= 36524;
            if (g >= 365) {
                g++;
            } else {
                leap = false;
            }
        }
        gy += 4 * (g / 1461);
        g %= 1461;
        if (g >= 366) {
            leap = false;
            g--;
            gy += g / 365;
            g %= 365;
        }
        int m = 0;
        // Has no index bound; the remainder is always shorter than the year, so it stops by
        // December.
        while (g >= G_DAYS[m] + ((m == 1 && leap) ? 1 : 0)) {
            g -= G_DAYS[m] + ((m == 1 && leap) ? 1 : 0);
            m++;
        }
        Calendar cal = Calendar.getInstance();
        // Clearing zeroes the time fields, so the result is midnight.
        cal.clear();
        cal.set((int) gy, m, (int) g + 1);
        return cal.getTime();
    }

    /** Day of the week as Calendar numbers it (Sunday = 1 ... Saturday = 7). */
    public static int dayOfWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /** The same for a Jalali date. */
    public static int dayOfWeek(PersianDate date) {
        return dayOfWeek(jalaliToGregorian(date));
    }
}
