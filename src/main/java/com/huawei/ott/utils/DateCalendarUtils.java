/*
 * Converts dates between Date, Calendar, epoch milliseconds and text in a few fixed patterns
 * (standard "yyyy-MM-dd HH:mm:ss", compact "yyyyMMddHHmmss", each with or without a zone suffix),
 * and between local and UTC compact strings. One private instance holds four shared
 * SimpleDateFormat objects, and the static methods lock on that instance before using them, since
 * a SimpleDateFormat keeps mutable parse state. Static fields hold a daylight-saving window (set
 * by setDSTTime) and a zone ID (set by setTimeZone). The DST checks, the local-to-UTC conversion
 * and the day-based formatting read these fields, so their results follow whatever was set last.
 * setTimeZone also changes the JVM default zone and rebuilds the shared formatters.
 */
package com.huawei.ott.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Helper class to transform date from on format to another
 *
 */
public final class DateCalendarUtils {

	public static final String TAG = "DateCalendarUtils";

	/**
	 * Created when the class loads; its constructor builds the formatters, and its monitor guards
	 * every use of them.
	 */
	private static DateCalendarUtils gInstanc = new DateCalendarUtils();

	/**
	 * Each of these formatters uses the default time zone that was in force when it was built;
	 * setHelperObjects replaces all four.
	 */
	private SimpleDateFormat dateFormatStandard;
	private SimpleDateFormat dateFormatCompact;
	private SimpleDateFormat zoneFormatStandard;
	private SimpleDateFormat zoneFormatCompact;

	public static final String DATE_FORMAT_UTC_WITH_DESIGNATOR = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	public static final String dateFormatStringDaySelector = "MMM dd";

	private DateCalendarUtils() {
		setHelperObjects();

	}

	/**
	 * Window bounds are epoch milliseconds, where 0 means unset. setDSTTime sets both, or resets
	 * both to 0 if either fails to parse.
	 */
	private static long startDSTMs = 0;
	private static long endDSTMs = 0;
	/**
	 * Starts as the default zone's ID. The MD/DM formatters, the program request ranges and
	 * converLocalToUTCDate all read it.
	 */
	private static String timeZone=TimeZone.getDefault().getID();

	/**
	 * A new SimpleDateFormat takes the current default zone, so calling this after
	 * TimeZone.setDefault makes the shared formatters parse and format in the new zone. Locale.US
	 * keeps the digits ASCII.
	 */
	private void setHelperObjects() {
		dateFormatStandard = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.US);
		dateFormatCompact = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
		zoneFormatStandard = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z",
				Locale.US);
		zoneFormatCompact = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
	}

	/**
	 * formats date to format yyyy-MM-dd HH:mm:ss
	 * 
	 * @param d
	 *            date to be formatted
	 * @return converted string
	 */
	public static String getFormatString(Date d) {
		String str = "";
		if (d == null) {
			return str;
		}
		// Locks on the instance because the shared formatter must not be used by two threads at
		// once.
		synchronized (gInstanc) {
			return gInstanc.dateFormatStandard.format(d);
		}
	}

	/**
	 * Format one date as specified pattern
	 *
	 * @param pattern
	 * @param de
	 *            The date that need to format
	 * @return String
	 *
	 * */
	public static String formatDate(String pattern, Date de) {

		if(de!=null){
			// Builds a fresh formatter on each call, so no lock is needed. It formats in the
			// default zone.
			SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.US);
			return df.format(de);
		}else{
			return "";
		}

	}

	/**
	 * Get the start time of one day.
	 *
	 * @param date
	 * @return Calendar instance
	 */
	public static Calendar startOfSomeDay(Calendar date) {
		// The year, month and day are read in the input calendar's zone, while the new
		// GregorianCalendar uses the default zone with time fields at zero. For example,
		// 2018-02-09 15:09:44 becomes 2018-02-09 00:00:00.000.
		Calendar d = new GregorianCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
				date.get(Calendar.DAY_OF_MONTH));

		return d;
	}

	/**
	 * 获取某天结束的Calendar
	 * */
	public static Calendar endOfSomeDay(Calendar day) {
		// Adds one day, then subtracts one second, giving 23:59:59. Because add rolls over month
		// ends, Jan 31 goes to Feb 1 00:00:00 and then back to Jan 31 23:59:59.
		Calendar d = startOfSomeDay(day);
		d.add(Calendar.DAY_OF_MONTH, 1);
		d.add(Calendar.SECOND,-1);
		return d;
	}

	/**
	 * convert the string to calendar
	 *
	 * @param strDate
	 * @return Calendar
	 */
	public static Calendar convertStringToCalendar(String strDate) {
		synchronized (gInstanc) {
			// Needs at least 8 characters. Only yyyyMMdd is kept, so "20180209150944" becomes
			// "20180209000000".
			strDate = strDate.substring(0, 8) + "000000"; //Reserve year month day only.

			Calendar cal=Calendar.getInstance();
			try {
				Date date = gInstanc.dateFormatCompact.parse(strDate);

				
				cal.setTime(date);
				
				cal=startOfSomeDay(cal);
			} catch (ParseException e) {
				DebugLog.printException(TAG, e);
				// Callers receive null when the date part cannot be parsed.
				cal=null;
			}
			
			return cal;
		}
	}

	/**
	 * Format date to a standard format
	 *
	 * @param date
	 *            to be parsed
	 * @return formatted date string
	 */
	public static String formatStandard(Date date) {
		synchronized (gInstanc) {
			// Unlike getFormatString(Date), this method has no null guard.
			return gInstanc.dateFormatStandard.format(date);
		}

	}

	/**
	 * Format date to a compact format
	 *
	 * @param date
	 *            to be parsed
	 * @return formatted date string
	 */
	public static String formatCompact(Date date) {
		synchronized (gInstanc) {
			return gInstanc.dateFormatCompact.format(date);
		}

	}

	/**
	 * parse standard date format
	 *
	 * @param original date
	 * @return date object
	 */
	public static Date parseStandard(String original) {
		Date result = null;
		if (original == null) {
			// A null input, like a parse failure below, gives the current time rather than null.
			result = new Date();
		} else {
			synchronized (gInstanc) {
				try {

					if (original.length() > 19) {
						// Longer strings carry a zone suffix; "UTC" is replaced by "GMT" before parsing
						original = original.replace("UTC", "GMT");
						// 19 is the length of "yyyy-MM-dd HH:mm:ss". Something like "2018-02-09
						// 15:09:44 +0800" goes through the zone formatter, so its offset sets the
						// instant. Shorter strings are read in the default zone.
						result = gInstanc.zoneFormatStandard.parse(original);
					} else {
						result = gInstanc.dateFormatStandard.parse(original);
					}

				} catch (ParseException e) {
					DebugLog.printException(TAG,e);
					return new Date();
				}

			}

		}

		return result;
	}

	/**
	 * parse compact date format
	 *
	 * @param original date
	 * @return date object
	 */
	public static Date parseCompact(String original) {
		Date result = null;
		if (original == null) {
			result = new Date();
		} else {
			synchronized (gInstanc) {
				try {
					// The same threshold of 19 applies here. "20180209150944 +0800" (20
					// characters) takes the zone path, and a plain 14-character value does not.
					if (original.length() > 19) {
						// Longer strings carry a zone suffix; "UTC" is replaced by "GMT" before parsing
						original = original.replace("UTC", "GMT");
						result = gInstanc.zoneFormatCompact.parse(original);
					} else {
						result = gInstanc.dateFormatCompact.parse(original);
					}
				} catch (ParseException e) {
					DebugLog.printException(TAG, e);
					return new Date();

				}
			}

		}

		return result;
	}

	private static SimpleDateFormat getStandFormat() {

		// Builds a fresh formatter per call, so callers can change its zone without touching
		// shared state.
		SimpleDateFormat standFormat = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);
		
		// The compact strings this formatter reads and writes are treated as GMT wall time,
		// whatever the default zone is.
		standFormat.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
		return standFormat;

	}

	/**
	 * Both arguments are compact GMT strings. Any exception from either parse, including one from
	 * a null input, zeroes both bounds, so isInDST(Date) falls back to the default zone's rules.
	 */
	public static void setDSTTime(String start, String end){
		DebugLog.debug(TAG, "setDSTTime startDST="+start+",endDST="+end);
		try {
			SimpleDateFormat dateFmt=getStandFormat();
			
			startDSTMs=dateFmt.parse(start).getTime();
			
			endDSTMs=dateFmt.parse(end).getTime();
			
		} catch (Exception e) {
			DebugLog.printException(e);
			startDSTMs=0;
			endDSTMs=0;
		}
	}


	/**
	 * Reads the compact string as GMT and returns that instant. A Date carries no zone, so it
	 * shows as local time only when formatted. Returns null on null input or on a parse failure.
	 */
	public static Date converUtcToLocalDate(String utcDate) {

		if(utcDate==null){
			return null;
		}else{

			Date utcDest = null;
			Calendar cal=Calendar.getInstance();

			SimpleDateFormat dateFormatCompact=getStandFormat();

			try {

				cal.setTimeInMillis(dateFormatCompact.parse(utcDate).getTime());
				utcDest=cal.getTime();

			} catch (Exception e) {
				DebugLog.printException(TAG,e);

			}
			return utcDest;
		}

	}
	/**
	 * 
	 * @param srcTime
	 * @return UTC time
	 */
	public static String converLocalToUTCDate(String srcTime) {
		String dstTime = null;
		if (srcTime != null) {
			// Uses the zone ID last stored by setTimeZone.
			String timestr = getTimeZone();
			TimeZone mtimezone = TimeZone.getTimeZone(timestr);
			dstTime = converLocalToUTC(srcTime, mtimezone);
		}
		return dstTime;
	}

	/**
	 * @param srcTime
	 * @return UTC time
	 */
	public static String converLocalToUTCDate(Date srcTime) {
		String dstTime = null;
		if (srcTime != null) {
			String timestr = getTimeZone();
			TimeZone mtimezone = TimeZone.getTimeZone(timestr);
			// A Date is already an absolute instant, so the overload called here formats it in GMT
			// and does not use the zone.
			dstTime = converLocalToUTC(srcTime, mtimezone);
		}
		return dstTime;
	}

	/**
	 * change utc to timezone
	 * 
	 * @param srcTime
	 * @param timezone
	 * @return clock time
	 */

	private static String converUtcToLocal(String srcTime, TimeZone timezone) {
		// Reads srcTime as GMT and reformats it in the given zone. With a +8h zone,
		// "20180209120000" becomes "20180209200000". Returns null on a parse failure.
		String dstTime = null;
		SimpleDateFormat standFormat = getStandFormat();
		long rightTime = 0;

		Date claDate = null;
		try {

			standFormat.setTimeZone(TimeZone.getTimeZone("GMT00:00")); // we get
																		// UTC
																		// date
																		// firstly
			claDate = standFormat.parse(srcTime);

			rightTime = claDate.getTime();

		} catch (Exception e) {
			DebugLog.printException(TAG,e);

			return dstTime;
		}

		standFormat.setTimeZone(timezone);
		// format accepts a Long here and treats it as epoch milliseconds.
		dstTime = standFormat.format(rightTime);
		return dstTime;
	}

	/**
	 * Reads local wall time as if it were GMT, then subtracts the zone's offsets. With a +8h raw
	 * offset and no DST, "20180209200000" becomes "20180209120000". With a +1h raw offset and 1h
	 * savings, "20180701120000DST" has its marker stripped and gives "20180701100000".
	 */
	private static String converLocalToUTC(String srcTime, TimeZone timezone) {
		boolean isDaylightTime = false;
		if (srcTime.contains("DST")) {
			isDaylightTime = true;
			srcTime = srcTime.replace("DST", "");
		} else {
			// With no "DST" marker, isInDST decides, reading the string in the default zone. If
			// this parse fails, getParseDate returns null and DST stays off, and the parse below
			// then fails too, so the method returns null.
			Date localDate = getParseDate("yyyyMMddHHmmss",srcTime);
			if (localDate != null && isInDST(localDate)) {
				isDaylightTime = true;
			}
		}

		SimpleDateFormat standFormat = getStandFormat();
		long rightTime = 0;
		try {
			Date claDate = standFormat.parse(srcTime);
			rightTime = claDate.getTime();
			if (isDaylightTime) {
				// getDSTSavings is 0 for zones without DST, so this step only matters in zones
				// that have it.
				rightTime = rightTime - timezone.getDSTSavings();
			}

			rightTime = rightTime - timezone.getRawOffset();

		} catch (ParseException e) {
			DebugLog.printException(TAG,e);
			return null;
		}

		// Formatting in GMT prints the shifted milliseconds as UTC wall time.
		return standFormat.format(rightTime);
	}

	private static String converLocalToUTC(Date srcTime, TimeZone timezone) {

		SimpleDateFormat standFormat = getStandFormat();
		standFormat.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
		return standFormat.format(srcTime);
	}
    // format MM.dd, e.g. 09.25
	public static String formatDateMD(long time) {
		// The calendar is created in the default zone and then moved to the configured zone, so
		// the fields read below are that zone's month and day. For example, July 25 gives "07.25".
		Calendar mCalendar = new GregorianCalendar();
		mCalendar.setTimeInMillis(time);
		mCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
		return String.format("%02d.%02d", mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DATE));
	}
	// format dd/MM, e.g. 25/07
	public static String formatDateDM(long time) {
		// Same steps as formatDateMD, with the day first: July 25 gives "25/07".
		Calendar mCalendar = new GregorianCalendar();
		mCalendar.setTimeInMillis(time);
		mCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
		return String.format("%02d/%02d", mCalendar.get(Calendar.DATE), mCalendar.get(Calendar.MONTH)+1);
	}

	/**
	 * Returns "start" and "end" compact strings covering the day of time in the configured zone.
	 * If the DST start has the same month and day (the year is not compared), start begins at
	 * 01:00. For example, with a DST start of March 11, 2018-03-11 gives start "20180311010000"
	 * and end "20180311235959".
	 */
	public static Map<String,String> formatProgramReqDate(long time) {
		Calendar mCalendar = new GregorianCalendar();
		mCalendar.setTimeInMillis(time);
		mCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
		Map<String,String> mMap = new HashMap<String, String>();
		String year = "" + mCalendar.get(Calendar.YEAR);
		String month = String.format(Locale.US, "%02d", mCalendar.get(Calendar.MONTH) + 1);
		String day = String.format(Locale.US, "%02d", mCalendar.get(Calendar.DATE));

		// These calendars use the default zone to get the month and day of the DST start.
		Calendar startDstCalendar = Calendar.getInstance();
		startDstCalendar.setTimeInMillis(startDSTMs);
		Calendar endDstCalendar = Calendar.getInstance();
		endDstCalendar.setTimeInMillis(endDSTMs);

		String hour = "00";
		String min = "00";
		String sec = "00";
		if(startDSTMs != 0 && mCalendar.get(Calendar.MONTH) == startDstCalendar.get(Calendar.MONTH)
				&& mCalendar.get(Calendar.DAY_OF_MONTH) == startDstCalendar.get(Calendar.DAY_OF_MONTH)) {
			hour = "01";
		}
		mMap.put("start",year + month + day + hour + min + sec);

		hour = "23";
		min = "59";
		sec = "59";
		mMap.put("end",year + month + day + hour + min + sec);
		return mMap;
	}
	/**
	 * Same day range as formatProgramReqDate but with no DST adjustment, and start is one second
	 * past midnight: 2018-02-09 gives "20180209000001" and "20180209235959". Month and day are
	 * zero-padded by hand.
	 */
	public static Map<String,String> formatProgramReqDateByToday(long time) {
		Calendar mCalendar = new GregorianCalendar();
		mCalendar.setTimeInMillis(time);
		mCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
		Map<String,String> mMap = new HashMap<String, String>();
		String year = "" + mCalendar.get(Calendar.YEAR);
		String month = "";
		if(mCalendar.get(Calendar.MONTH)+1 < 10){
			month = "0" + (mCalendar.get(Calendar.MONTH)+1);
		}else {
			month = "" + (mCalendar.get(Calendar.MONTH)+1);
		}
		String day = "";
		if(mCalendar.get(Calendar.DATE) < 10){
			day = "0" + (mCalendar.get(Calendar.DATE));
		}else {
			day = "" + (mCalendar.get(Calendar.DATE));
		}
		String hour = "00";
		String min = "00";
		String sec = "01";
		mMap.put("start",year + month + day + hour + min + sec);
		hour = "23";
		min = "59";
		sec = "59";
		mMap.put("end",year + month + day + hour + min + sec);
		return mMap;
	}
	/**
	 * If either bound is unset, the default zone's own rules apply. Otherwise the window is
	 * half-open [start, end), written as <= end-1 in whole milliseconds.
	 */
	public static boolean isInDST(Date originDate){
		boolean isInDST=false;
		if(startDSTMs==0 || endDSTMs==0 ){
			isInDST=TimeZone.getDefault().inDaylightTime(originDate);
		}else{
			
			if(originDate.getTime()>=startDSTMs && originDate.getTime() <= endDSTMs-1)
					isInDST=true;
		}
		return isInDST;
	}
	/**
	 * Checks only the explicit window. With both bounds at 0 the test becomes time >= 0 && time <=
	 * -1, which is always false.
	 */
	public static boolean isInDST(long time ){
		boolean isInDST=false;
		if(time>=startDSTMs && time <= endDSTMs-1)
						isInDST=true;
		return isInDST;
	}

	/**
	 * Returns true only for strings tagged "DST" whose UTC equivalent lies in the last hour of the
	 * window, [end - 3600000, end], where 3600000 ms is one hour.
	 */
	public static boolean isShowDST(String localTime) {
		boolean isShow = false;
		if (localTime.contains("DST")) {
			String utcTime = converLocalToUTCDate(localTime);
			try {
				SimpleDateFormat standFormat = getStandFormat();
				// converLocalToUTCDate returns null when the local string fails to parse, so null
				// is checked before parsing again.
				Date claDate = utcTime == null ? null : standFormat.parse(utcTime);
				if (claDate != null && claDate.getTime() >= endDSTMs - 3600000 &&
						claDate.getTime() <= endDSTMs) {
					isShow = true;
				}
			} catch (ParseException e) {
				DebugLog.printException(e);
			}
		}
		return isShow;
	}

	public static String getTimeZone() {
		return timeZone;
	}

	/**
	 * An ID containing "GMT" is taken as given. Any other ID must exactly match
	 * TimeZone.getAvailableIDs, so "Asia/Shanghai" is accepted, while a null, empty or unknown ID
	 * keeps the current default ID.
	 */
	public static void setTimeZone(String _timeZone) {
		timeZone = TimeZone.getDefault().getID();
		if(!TextUtils.isEmpty(_timeZone)) {
			if(!_timeZone.contains("GMT")){
				String[] tzIDs = TimeZone.getAvailableIDs();
				for(String tempTimeZone: tzIDs){
					if(_timeZone.equals(tempTimeZone)){
						timeZone = _timeZone;
						break;
					}
				}
			}else{
				timeZone = _timeZone;
			}
		}
		// This changes the default for the whole process: every Calendar or SimpleDateFormat
		// created later without an explicit zone uses it.
		TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
		// The shared formatters were built with the old default zone, so they are rebuilt here.
		gInstanc.setHelperObjects();
	}
	
	/**
	 * Uses a fresh formatter with the default locale and zone. A parse failure returns 0, which
	 * looks the same as the epoch.
	 */
	public static long stringFormatLongDate(String sDate) {

		SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long millionSeconds = 0;
		try {
			millionSeconds = sdfs.parse(sDate).getTime();
		} catch (ParseException e) {
			DebugLog.printException(TAG, e);
		}
		return millionSeconds;
	}

	/**
	 * convert the date String to long value (cost more CPU resource)
	 *
	 * @param sDate
	 * @return long value
	 */
	public static long makeStringFormatLongDate(String sDate) {
		// Reads the compact pattern in the default zone and returns 0 on a parse failure.
		synchronized (gInstanc) {

			long millionSeconds = 0;
			try {
				millionSeconds = gInstanc.dateFormatCompact.parse(sDate)
						.getTime();
			} catch (ParseException e) {
				DebugLog.printException(TAG, e);
			}
			return millionSeconds;
		}

	}

	/**
	 * Calculate the time interval between sBeginDate and sEndDate
	 *
	 * @param sBeginDate
	 * @param sEndDate
	 * @return HH:MM:SS
	 */
	public static String timeIntervalHms(String sBeginDate, String sEndDate) {
		// For example, "20180209150000" to "20180209163005" differ by 5405 s: 5405/3600 = 1 hour,
		// and the remaining 1805 s split into 30 min and 5 s, giving "01:30:05". A zero or
		// negative difference, a parse failure or a null input gives "00:00:00". Hours are not
		// wrapped at 24.
		String sIntervalDate = "00:00:00";
		if (null == sBeginDate || null == sEndDate) {
			return sIntervalDate;
		}
		long hour = 0;
		long minute = 0;
		long second = 0;
		long millionSecond = 0;

		synchronized (gInstanc) {
			try {
				Date beginDate = gInstanc.dateFormatCompact.parse(sBeginDate);
				Date endDate = gInstanc.dateFormatCompact.parse(sEndDate);
				millionSecond = endDate.getTime() - beginDate.getTime();
				if (millionSecond > 0) {

					long middleTime = millionSecond / 1000;
					hour = middleTime / 3600;
					middleTime = middleTime % 3600;
					minute = middleTime / 60;
					second = middleTime % 60;
					sIntervalDate = getTwoString(hour) + ":"
							+ getTwoString(minute) + ":" + getTwoString(second);
				}
			} catch (ParseException e) {
			}

		}

		return sIntervalDate;
	}

	/**
	 * 将长度不足10转换为0x(x表示10以下的整数)
	 *
	 * @param fo
	 * @return String
	 */
	public static String getTwoString(long fo) {
		// Pads only values below 10, so 7 gives "07" and 123 stays "123".
		String sFo = "";
		if (fo < 10) {
			sFo = "0" + fo;

		} else
			sFo = String.valueOf(fo);
		return sFo;
	}
	//format Date
	public static String formatDateToHms(String sDate) {
		// Parses with the shared compact formatter and prints the time of day, both in the default
		// zone: "20180209150944" gives "15:09:44". A null input or a parse failure gives
		// "00:00:00".
		String sRet = "00:00:00";
		if (null == sDate) {
			return sRet;
		}

		synchronized (gInstanc) {
			SimpleDateFormat sdfIn = gInstanc.dateFormatCompact;
			SimpleDateFormat sdfOut = new SimpleDateFormat("HH:mm:ss");

			try {
				Date date = sdfIn.parse(sDate);
				sRet = sdfOut.format(date);
			} catch (ParseException e) {
				return sRet;
			}

		}
		return sRet;
	}
	
	/**
	 * The same instance goes to every caller, and setTimeZone does not rebuild it, so any setting
	 * a caller changes on it affects every other caller.
	 */
	private static final SimpleDateFormat normalDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	public static SimpleDateFormat getNormalDateFormat() {
		return normalDateFormat;
	}

	/**
	 * A null locale means the default locale is used.
	 */
	public static SimpleDateFormat getSimpleFormat(String format, Locale lc) {
		SimpleDateFormat retFormat = null;
		if (lc == null) {
			retFormat = new SimpleDateFormat(format);
		} else {
			retFormat = new SimpleDateFormat(format, lc);
		}
		return retFormat;
	}

	/**
	 * 获取日期的格式化对象,使用语言环境Locale.US
	 *
	 * @param format eg: "yyyyMMddHHmmss"
	 * @return
	 */
	public static SimpleDateFormat getSimpleFormat(String format) {
		// Returns a new formatter on every call, so the result is not shared between callers.
		return new SimpleDateFormat(format, Locale.US);
	}

	/**
	 * 将输入的date字符串格式化为对应的格式。

	 * @param format eg: "yyyyMMddHHmmss"
	 * @param date eg: "20180209150944", read as parseCompact reads it
	 * @return yyyyMMddHHmmss
	 */
	public static String getFormatString(String format, String date) {
		// The date is read as parseCompact reads it, so null or unparsable input is formatted as
		// the current time.
		return getSimpleFormat(format).format(parseCompact(date));
	}

	/**
	 * 将输入的date字符串格式化为对应的格式
	 * @param format eg: "yyyy-MM-dd"
	 * @return yyyy-MM-dd
	 */
	public static String getFormatString(String format, long date) {
		// The long is taken as epoch milliseconds and formatted in the default zone.
		return getSimpleFormat(format).format(date);
	}

	/**
	 * 将输入的date字符串格式化为对应的格式
	 * @param format eg: "yyyy-MM-dd"
	 * @return yyyy-MM-dd
	 */
	public static String getFormatString(String format, Date date) {
		return getSimpleFormat(format).format(date);
	}

	/**
	 * @param date eg:"20180209150944"
	 * @param format eg:"yyyyMMddHHmmss"
	 * @return
	 */
	public static long getParseString(String format, String date) {
		// Returns 0 on a parse failure.
		long response = 0;
		try {
			response = getSimpleFormat(format).parse(date).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return response;
    }
	public static Date getParseDate(String format, String date) {
		// Returns null on a parse failure, which callers such as converLocalToUTC check for.
		Date response = null;
		try {
			response = getSimpleFormat(format).parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return response;
	}
	/**
	 * @param utcTime milliseconds since the epoch
	 * @return the time in UTC as yyyyMMddHHmmss
	 */
	public static String getUTCTime(long utcTime){
	    return getUTCTime(utcTime,"yyyyMMddHHmmss");
	}

	/**
	 * @param utcTime milliseconds since the epoch
	 * @return the time in UTC in the given format
	 */
	public static String getUTCTime(long utcTime,String format) {
		// Month and day names are in English, and the zone is UTC, so 0 with the default pattern
		// gives "19700101000000".
		SimpleDateFormat dateFormatter = new
				SimpleDateFormat(format, new Locale("en"));
		TimeZone utc = TimeZone.getTimeZone("UTC");
		dateFormatter.setTimeZone(utc);
		return dateFormatter.format(utcTime);
	}

	/**
	 * @param incomingDate 12/02/2018
	 * @param fromFormat "dd/MM/yyyy"
	 * @param toFormat "yyyy-MM-dd"
	 * @return 2018-02-12
	 */
	public static String convertStringFormatToFormat(String incomingDate,String fromFormat,String toFormat) {
		// If parsing fails, from is null and formatDate returns "".
		Date from = getParseDate(fromFormat, incomingDate);
		return formatDate(toFormat, from);
	}

	/**
	 * Only day and month in the configured zone are compared, so the same date a year apart counts
	 * as equal.
	 */
	public static boolean isDateEquals(long today, long itemTime) {
		String todayDM = DateCalendarUtils.formatDateDM(today);
		String itemTimeDM = DateCalendarUtils.formatDateDM(itemTime);
		return todayDM.equals(itemTimeDM);
	}
}
