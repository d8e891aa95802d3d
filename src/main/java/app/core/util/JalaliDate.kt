/*
 * Converts a Gregorian Date, read through the default Calendar, into a Persian year, month and
 * day, and names week days and months in Persian; year, month and day stay 0 until setDate runs.
 */
package app.core.util

import java.util.Calendar
import java.util.Date

/**
 * A date in the Persian (Jalali) calendar, set from a Gregorian Date; used by the DateUtil formats.
 */
class JalaliDate {
    var year = 0
        private set
    var month = 0
        private set
    var day = 0
        private set

    val weekDayNames = arrayOf("شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه")

    private val monthNames = arrayOf(
        "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
        "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    )

    fun setDate(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        val gy = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so this gives 1 to 12 for the gm - 1 lookup.
        val gm = calendar.get(Calendar.MONTH) + 1
        val gd = calendar.get(Calendar.DAY_OF_MONTH)
        val gDaysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        // After February the current year joins the leap-year counts, so its 29 February is
        // included.
        val gy2 = if (gm > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gDaysBeforeMonth[gm - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        year = jy
        // Offsets 0 to 185 fill six 31-day months, and later months run 30 days; e.g. offset 200
        // gives month 7, day 15.
        if (days < 186) {
            month = 1 + days / 31
            day = 1 + days % 31
        } else {
            month = 7 + (days - 186) / 30
            day = 1 + (days - 186) % 30
        }
    }

    /** 0 for Saturday, the first day of the Persian week, up to 6 for Friday. */
    fun getWeekDayIndex(date: Date): Int =
        Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK) % 7

    /**
     * Expects 1 to 12; any other value throws ArrayIndexOutOfBoundsException.
     */
    fun monthName(month: Int): String = monthNames[month - 1]
}
