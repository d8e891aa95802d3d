package com.huawei.phone.mqm.player.util;

import android.app.ActivityManager;
import android.content.Context;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.cylara.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class PlayerUtil {
    /**
     * PlayerUtil TAG.
     */
    private static final String TAG = "PlayerUtil";

    /**
     * Prohibit new instances of PlayerUtil.
     */
    private PlayerUtil() {
    }

    /**
     * Gets accurate value of min value.
     *
     * @param time
     *            one decimal value, unit:ms
     * @return min value
     */
    public static long getMinFromTime(long time) {
        DebugLog.info(TAG, "getMinFromTime time=" + time);
        long min = time / 1000 / 60;
        // Rounds half up to whole minutes: 90,000 ms gives 2 and 89,999 ms gives 1. Negative times
        // truncate toward zero, so -90,000 ms gives -1.
        if (time % (1000 * 60) >= (1000 * 30)) {
            min += 1;
        }
        return min;
    }

    /** get hour and min. */
    public static String getHHmmTime(String time) {
        String formatString = "";
        if (time != null && !"".equals(time)) {
            DebugLog.info(TAG, "getHHmmTime time=" + time);
            SimpleDateFormat originalFormat = DateCalendarUtils.getNormalDateFormat();
            Date date;
            try {
                // adjust the start time if it contains DST information.
                if (time.contains("DST")) {
                    // A DST-tagged time must be at least 14 characters, or substring throws. Only
                    // that prefix is parsed.
                    String localTime = time.substring(0, 14);
                    date = originalFormat.parse(localTime);
                    formatString = DateCalendarUtils.getFormatString("HH:mm", date);
                } else {
                    date = originalFormat.parse(time);
                    formatString = DateCalendarUtils.getFormatString("HH:mm", date);
                }
            } catch (ParseException e) {
                DebugLog.printException(e);
            }
        }

        // Empty for null, empty or unparseable input. Otherwise HH:mm.
        return formatString;
    }

    /**
     * This method returns the time of day in String format parsed to Calendar
     *
     * @param time
     *            program start/end play time
     * @return time in Calendar
     */
    public static Calendar getTimeAsCalendar(String time) {
        Calendar calendar = null;
        SimpleDateFormat dateFormat = DateCalendarUtils.getNormalDateFormat();

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(time));
        } catch (ParseException e) {
            DebugLog.printException(e);
            // if time is empty or an invalid date, fall back to the current time.
            calendar = Calendar.getInstance();
            // A parse failure yields the current time, not null, so callers always get a calendar.
            cal.setTime(calendar.getTime());
        }
        calendar = cal;
        return calendar;
    }

    /** get the morning long times. */
    public static long getLongTimesMorning(String date) {
        // Midnight of the parsed day. Unparseable input gives the start of today.
        Calendar cal = getTimeAsCalendar(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** get the night long times. */
    public static long getLongTimesNight(String date) {
        Calendar cal = getTimeAsCalendar(date);
        // Last millisecond of the day, 23:59:59.999. Unparseable input gives the end of today.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTimeInMillis();
    }

    /**
     * Long to date converter.
     *
     * @param time
     *            Long time
     * @return String Date
     */
    public static String converLongToUTCDate(long time) {
        SimpleDateFormat dateFormat = DateCalendarUtils.getNormalDateFormat();
        // The conversion to date with the milli seconds
        Date date = new Date(time);
        return dateFormat.format(date);
    }

    /**
     * Date to long converter.
     *
     * @param date
     *            String date
     * @return Long time, or -1 if the date cannot be parsed
     */
    public static long converUTCDateToLong(String date) {
        // Stays -1 when parsing fails.
        long time = -1;

        SimpleDateFormat dateFormat = DateCalendarUtils.getNormalDateFormat();
        try {
            time = (dateFormat.parse(date)).getTime();
        } catch (ParseException e) {
            DebugLog.printException(e);
        }
        return time;
    }

    /**
     * Adds a delta to a date.
     *
     * @param date
     *            String date
     * @param delta
     *            Long delta
     * @return The calculated String date
     */
    public static String getSomeTime(String date, long delta) {
        long curTime = converUTCDateToLong(date);
        // An unparseable date is treated as -1, so the result is the formatting of delta - 1.
        long finalTime = curTime + delta;
        return converLongToUTCDate(finalTime);
    }

    /**
     * This method returns the current time zone
     *
     * @return time zone
     */
    private static String getTimeZone() {
        return DateCalendarUtils.getTimeZone();
    }

    /**
     * This method returns current epoch time in millis
     */
    public static long queryNtpTime() {
        return NtpTimeService.queryNtpTime();
    }

    /** get the UTC time. */
    public static long getUTCTime() {
        long time = queryNtpTime();

        Date date = new Date(time);

        DebugLog.info(TAG, "time = " + time);

        String id = getTimeZone();

        TimeZone timezone = TimeZone.getTimeZone(id);

        // The DST check uses the NTP instant taken before any offset is removed.
        if (DateCalendarUtils.isInDST(date)) {
            time -= timezone.getDSTSavings();
        }

        // The zone's raw offset is removed after any DST saving. With a +03:30 raw offset,
        // 12,600,000 ms is subtracted.
        time -= timezone.getRawOffset();

        return time;
    }

    /**
     * Checks if is future time.
     *
     * @param date
     *            the date
     * @return true, if is future time
     */
    public static boolean isFutureTime(String date) {
        long curTime = getUTCTime();
        // An unparseable date keeps -1, so this returns false whenever the current value is
        // positive.
        long time = -1;
        SimpleDateFormat dateFormat = DateCalendarUtils.getNormalDateFormat();
        try {
            time = (dateFormat.parse(date)).getTime();
        } catch (ParseException e) {
            DebugLog.printException(e);
        }
        return time > curTime;
    }

    public static boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) App.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // With no process list, the app is reported as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only this package's own process at foreground importance counts.
            if (appProcess.processName.equals(App.getContext()
                    .getPackageName())
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
    
    public static String month(Context mContext, long time) {
		Calendar mCalendar = new GregorianCalendar();
		mCalendar.setTimeInMillis(time);
		String month = mContext.getString(R.string.january);

		// Calendar.MONTH is zero-based, so 0 is January. Any other value keeps the January
		// default.
		switch (mCalendar.get(Calendar.MONTH)) {
		case 0:
			// January
			month = mContext.getString(R.string.january);
			break;
		case 1:
			// February
			month = mContext.getString(R.string.february);
			break;
		case 2:
			// March
			month = mContext.getString(R.string.march);
			break;
		case 3:
			// April
			month = mContext.getString(R.string.april);
			break;
		case 4:
			// May
			month = mContext.getString(R.string.may);
			break;
		case 5:
			// June
			month = mContext.getString(R.string.june);
			break;
		case 6:
			// July
			month = mContext.getString(R.string.july);
			break;
		case 7:
			// August
			month = mContext.getString(R.string.august);
			break;
		case 8:
			// September
			month = mContext.getString(R.string.september);
			break;
		case 9:
			// October
			month = mContext.getString(R.string.october);
			break;
		case 10:
			// November
			month = mContext.getString(R.string.november);
			break;
		case 11:
			// December
			month = mContext.getString(R.string.december);
			break;

		default:
			break;
		}

		return month;
	}
}
