/*
 * Turns PersianDate values into display strings, taking day and month names from string resources.
 * getCustomFormatStringDate splits a pattern into runs of format letters, and getValue maps each
 * run to a date field or name. getMonthIndex does the reverse lookup, from a month name to its
 * index. Every name lookup goes through App.getContext(), so the application context must be
 * available.
 */
package com.huawei.phone.mqm.utils;

import android.content.res.Resources;

import com.huawei.ott.controller.util.PersianCalendar;
import com.huawei.ott.controller.util.PersianDate;
import com.huawei.phone.mqm.App;
import com.cylara.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersianCalendarUtil
{
    private static final String ZERO = "0";

    /**
     * Day name resources indexed 0 to 6; getValue reaches them with PersianCalendar.dayOfWeek
     * minus 1.
     */
    private static int[] days = { R.string.yekshanbeh, R.string.doshambeh, R.string.seshhanbeh,
            R.string.chaharshanbeh, R.string.panjshanbeh, R.string.jomeh,
            R.string.shanbeh };

    /**
     * Month name resources indexed 0 to 11 by getMonthIndex values; an index outside that range
     * throws.
     */
    private static int[] months = { R.string.farvardin, R.string.ordibehesesht, R.string.khordad,
            R.string.tir, R.string.mordad, R.string.shahrivar, R.string.mehr, R.string.aban,
            R.string.azar, R.string.dey, R.string.bahman, R.string.esfand };

    /**
     * Matches a run of one to four copies of the same letter from the set y, m, M, H, d, E, h, s.
     */
    private static Pattern pattern = Pattern.compile("^([ymMHdEhs])\\1{0,3}$");

    private static HashMap<String, String> formatMap;

    private static String getDayByID(int id)
    {

        return App.getContext().getResources().getString(days[id]);
    }

    private static String getMonthByID(int id)
    {

        return App.getContext().getResources().getString(months[id]);
    }

    /**
     * Joins the raw field values with "-", " " and ":" without padding; the month comes from
     * getMonthIndex, not getMonth.
     */
    public static String getFormatString(PersianDate date)
    {
        if (date == null)
        {
            return "";
        }
        else
        {
            return date.getYear() + "-" + date.getMonthIndex() + "-" + date.getDay()
                    + " " + date.getHour() + ":" + date.getMinute() + ":"
                    + date.getSecond();
        }
    }

    /**
     * Gives the day, month name and year separated by spaces.
     */
    public static String getProgrammeStandartStringDate(PersianDate persianDate)
    {
        if (persianDate == null)
            return "";
        else
        {
            return persianDate.getDay() + " "
                    + getMonthByID(persianDate.getMonthIndex()) + " "
                    + persianDate.getYear();
        }
    }

    /**
     * Scans left to right, growing previousValue while it plus the next character still matches
     * the pattern. When it stops matching, the finished run is converted and i is stepped back, so
     * the breaking character is read again as the start of something new. Characters that cannot
     * start a run are copied as they are. Example: "dd MMMM" emits the padded day, copies the
     * space, then emits the full month name. "yyyyy" becomes the year followed by a literal "y",
     * since a run holds at most four letters.
     */
    public static String getCustomFormatStringDate(String formatString, PersianDate date)
    {
        String result = "";

        if (date == null || formatString == null)
        {
            return "";
        }
        StringBuilder resultString = new StringBuilder();
        String previousValue = "";
        int contextLength = formatString.length();
        for (int i = 0; i < contextLength; i++)
        {
            Matcher matcher = pattern.matcher(previousValue + formatString.charAt(i));
            if (matcher.find())
            {
                previousValue += formatString.charAt(i);
            }
            else if (!previousValue.isEmpty())
            {
                resultString.append(getValue(date, previousValue));
                previousValue = "";
                i--;
            }
            else
            {
                resultString.append(formatString.charAt(i));
            }
        }
        // Flushes a run that reaches the end of the pattern.
        if (!previousValue.isEmpty())
        {
            resultString.append(getValue(date, previousValue));
        }
        result = resultString.toString();
        return result;
    }

    /**
     * Runs without a case here, such as "yy" or "EE", are returned unchanged.
     */
    private static String getValue(PersianDate date, String format)
    {
        // unknown patterns are returned unchanged
        String result = format;
        try
        {
            switch (format)
            {
                case "d":
                    result = String.valueOf(date.getDay());
                    break;

                case "dd":
                    result = String.format("%02d", date.getDay());
                    break;

                case "M":
                    result = String.valueOf(date.getMonth());
                    break;

                case "MM":
                    result = String.format("%02d", date.getMonth());
                    break;

                case "MMM":
                    // Three-letter abbreviation; a name shorter than three characters throws, and
                    // the catch turns the result into "0".
                    result = getMonthByID(date.getMonthIndex()).substring(0, 3);
                    break;

                case "MMMM":
                    result = getMonthByID(date.getMonthIndex());
                    break;

                case "yyyy":
                    result = String.valueOf(date.getYear());
                    break;

                case "EEE":
                    result = getDayByID(PersianCalendar.dayOfWeek(date) - 1).substring(0,
                            3);
                    break;

                case "EEEE":
                    result = getDayByID(PersianCalendar.dayOfWeek(date) - 1);
                    break;

                // "hh" and "HH" both print the same padded getHour value.
                case "hh":
                    result = String.format("%02d", date.getHour());
                    break;

                case "HH":
                    result = String.format("%02d", date.getHour());
                    break;

                case "mm":
                    result = String.format("%02d", date.getMinute());
                    break;

                case "ss":
                    result = String.format("%02d", date.getSecond());
                    break;

                default:
                    break;
            }
        }
        catch (Exception e)
        {
            // Any failure, including an out-of-range month or day index, yields "0" instead of
            // propagating.
            result = "0";
        }
        return result;
    }

    /**
     * Compares the name against each month resource in the current locale. No match returns 0, the
     * same as the first month, so callers cannot tell the two cases apart.
     */
    public static int getMonthIndex(String jalaliMonth)
    {
        int monthIndex = 0;
        Resources appResources = App.getContext().getResources();
        for (int i = 0; i < months.length; i++)
        {
            if (appResources.getString(months[i]).equals(jalaliMonth))
            {
                monthIndex = i;
                break;
            }
        }
        return monthIndex;
    }
}
