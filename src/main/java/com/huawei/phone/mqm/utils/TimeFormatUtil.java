/*
 * Static helpers that turn timestamps and durations into display text. Compact yyyyMMddHHmmss
 * strings become hour-minute labels or time ranges. Second counts become minute counts or
 * localized "N minutes" text. Two Dates become an HH:mm:ss difference, and a compact timestamp can
 * be shifted by a number of minutes. Most methods return a fixed placeholder such as "00:00"
 * instead of throwing when input is missing or does not parse. The localized-text method reads
 * string resources through SessionService's application context, so that context must be available
 * before it runs.
 */
package com.huawei.phone.mqm.utils;

import android.text.TextUtils;

import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.cylara.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间转换工具类
 */
public class TimeFormatUtil {
    private static final String TAG = "TimeFormatUtil";

    /**
     * 转换pattern为yyyyMMddHHmmss
     */
    public static final String yMdHms = "yyyyMMddHHmmss";

    /**
     * TimeFormatUtil
     */
    private TimeFormatUtil() {

    }

    /**
     * 秒转化为分钟
     * 
     * @param second
     *            second
     * @return int
     */
    public static int converSecondToMunitue(long second) {
        // Rounds up to whole minutes with a floor of 1. For example, 0 or 59 seconds give 1, 60
        // gives 1, 61 gives 2 and 125 gives 3. Negative input also gives 1, because second / 60 is
        // then below 1.
        int minute = 1;
        try {
            if (second / 60 < 1) {
                minute = 1;
            } else {
                minute = (int) (second / 60);
                if (0 < second % 60) {
                    minute += 1;
                }
            }
        } catch (NumberFormatException e) {
            minute = 1;
        }

        return minute;
    }

    /**
     * formatShowTimeDay
     * 
     * @param strTime
     *            strTime
     * @return String
     */
    public static String formatShowTimeDay(String strTime) {
        String timedate = "";
        // Null or empty input, or input of 12 characters or fewer, skips parsing and returns the
        // zeroed placeholder, which keeps the same spacing as a real result.
        if (!TextUtils.isEmpty(strTime) && strTime.length() > 12) {
            Date date = DateCalendarUtils.parseCompact(strTime);

            timedate =
                    DateCalendarUtils.formatDate("HH:mm   dd/MM", date);
        } else {
            timedate = "00:00   00/00";
        }
        return timedate;
    }

    /**
     * @param startDate
     *            startDate
     * @param endDate
     *            endDate
     * @return String
     */
    public static String timeFormat(String startDate, String endDate) {
        String dateText;
        // Builds "start-end" from two HH:mm values. Each side is parsed from yyyyMMddHHmmss on its
        // own, so an unparsable start with a valid end of 10:00 yields "00:00-10:00".
        SimpleDateFormat format = DateCalendarUtils.getSimpleFormat("HH:mm");
        // 格式化开始时间
        Date date = DateCalendarUtils.getParseDate(yMdHms, startDate);
        String start;
        String end;
        if (date != null) {
            start = dateToString(date, format);
        } else {
            start = "00:00";
        }
        date = DateCalendarUtils.getParseDate(yMdHms, endDate);
        if (date != null) {
            end = "-" + dateToString(date, format);
        } else {
            end = "-00:00";
        }
        dateText = start + end;
        return dateText;
    }

    /**
     * @param date
     *            date
     * @param myFmt
     *            myFmt
     * @return String
     */
    private static String dateToString(Date date, SimpleDateFormat myFmt) {
        String rebackDate = "";
        if (date != null) {
            rebackDate = myFmt.format(date);
        }
        return rebackDate;
    }

    /**
     * 格式化单位
     * 
     * @param iGetTime
     *            iGetTime
     * @return String
     */
    public static String unitFormat(int iGetTime) {
        String iRetStr = "";
        // Pads single digits to two places, so 7 gives "07" and 12 gives "12". Negative values are
        // not padded, so -3 gives "-3".
        if (iGetTime >= 00 && iGetTime < 10) {
            iRetStr = "0" + Integer.toString(iGetTime);
        } else {
            iRetStr = "" + iGetTime;
        }
        return iRetStr;
    }

    /**
     * iSecToMinuteTime
     * 
     * @param iSecTime
     *            int
     * @return String
     */
    public static String secToMinuteTime(int iSecTime) {
        String iRetStr = "";
        // Zero or negative seconds yield "0" followed by the seconds label.
        if (iSecTime <= 0) {
            iRetStr = "0 "
                + SessionService.getAppContext().getResources()
                    .getString(R.string.stuff_second);
        } else {
            // Counts whole minutes, and leftover seconds are dropped once a full minute is
            // reached. So 150 gives "2" with the plural label, 90 gives "1" with the singular
            // label, and 45 gives "45" with the seconds label.
            int iTemp = iSecTime / 60;
            if (iTemp < 1) {
                iRetStr = (iSecTime % 60)
                    + " "
                    + SessionService.getAppContext().getResources()
                        .getString(R.string.stuff_second);
            } else if (iTemp == 1) {
                iRetStr = iTemp
                    + " "
                    + SessionService.getAppContext().getResources()
                        .getString(R.string.stuff_minute);
            } else {
                iRetStr = iTemp
                    + " "
                    + SessionService.getAppContext().getResources()
                        .getString(R.string.stuff_minutes);
            }
        }
        return iRetStr;
    }

    /**
     * 将两个时间之差格式化为时分秒
     * 
     * @param datestart
     *            datestart
     * @param dateend
     *            dateend
     */
    public static String formatTime2Hms(Date datestart, Date dateend) {
        long totalSeconds = 0;
        String strTime = "";

        if (datestart == null || dateend == null) {
            return strTime;
        }
        // Takes the whole seconds between the two dates and zero-pads each part to two digits. For
        // example, 3725 seconds gives hour 1 and remainder 125, then minute 2 and second 5, so
        // "01:02:05". An exact 7200 takes the first branch and gives "02:00:00". Hours of 100 or
        // more keep all their digits.
        totalSeconds = (dateend.getTime() - datestart.getTime()) / 1000;
        int hour = (int) totalSeconds / 3600;
        int min = 0;
        int sec = 0;
        int remainder = (int) totalSeconds % 3600;
        if (remainder == 0) {
            strTime = strTime + hour;
            if (("" + hour).length() == 1) {
                strTime = "0" + strTime + ":" + "00" + ":" + "00";
            } else {
                strTime = strTime + ":" + "00" + ":" + "00";
            }
        } else {
            if (("" + hour).length() == 1) {
                strTime = "0" + hour + ":";
            } else {
                strTime = strTime + hour + ":";
            }
            min = remainder / 60;
            remainder = remainder % 60;
            if (remainder == 0) {
                if (("" + min).length() == 1) {
                    strTime = strTime + "0" + min + ":" + "00";
                } else {
                    strTime = strTime + min + ":" + "00";
                }
            } else {
                if (("" + min).length() == 1) {
                    strTime = strTime + "0" + min + ":";
                } else {
                    if (min < 0) {
                        min = 60 + min;
                        strTime = strTime + "0" + min + ":";
                    } else {
                        strTime = strTime + min + ":";
                    }
                }
                sec = remainder % 60;
                strTime = strTime + (("" + sec).length() == 1 ? ("0" + sec) : sec);
            }
        }
        return strTime;
    }

    /**
     * 在yyyyMMddHHmmss格式的时间上加上指定分钟数
     * 
     * @param timeStr
     *            timeStr
     * @param minute
     *            minute
     * @return String
     */
    public static String getOffsetedDateByMin(String timeStr, int minute) {
        // Parsing and formatting share one formatter and zone, so the output is in the same
        // wall-clock terms as the input. Adding 30 minutes to 23:45 gives 00:15, with the day
        // fields advanced. A timeStr that fails to parse is logged and the method returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
        String dateStr = null;
        try {
            java.util.Date date = sdf.parse(timeStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MINUTE, minute);
            date = calendar.getTime();
            dateStr = sdf.format(date);

        } catch (ParseException e) {
            DebugLog.printException(TAG, e);
        }
        return dateStr;
    }

    /**
     * Extra pattern constants for callers; none of the methods in this class uses them.
     */
    public static final String dMy = "dd/MM/yyyy";

    public static final String dMyHm = "dd/MM/yyyy HH:mm";

    public static final String yMd = "yyyy/MM/dd";

    public static final String yMd_WITHOUT_SLASH = "yyyyMMdd";
}
