/*
 * Plain mutable holder for a Jalali year, 0-based month index, day and time of day, as filled by
 * JalaliCalendar.gregorianToJalali and read by jalaliToGregorian; nothing is range-checked.
 */
package com.huawei.ott.controller.util;

/**
 * A date (and time of day) in the Jalali calendar; the month index is 0-based (0 = Farvardin).
 */
public class PersianDate {

    private int year;
    private int monthIndex;
    private int day;
    private int hour;
    private int minute;
    private int second;

    /**
     * All fields stay 0 until they are set.
     */
    public PersianDate() {
    }

    /**
     * Values are stored as given; the time of day stays 0.
     */
    public PersianDate(int year, int monthIndex, int day) {
        this.year = year;
        this.monthIndex = monthIndex;
        this.day = day;
    }

    /**
     * Copies all six fields, so changing the copy leaves the source as it is; a null source
     * throws.
     */
    public PersianDate(PersianDate persianDate) {
        this(persianDate.year, persianDate.monthIndex, persianDate.day);
        hour = persianDate.hour;
        minute = persianDate.minute;
        second = persianDate.second;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthIndex() {
        return monthIndex;
    }

    /** The month number (1 = Farvardin). */
    public int getMonth() {
        return monthIndex + 1;
    }

    public void setMonthIndex(int monthIndex) {
        this.monthIndex = monthIndex;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
