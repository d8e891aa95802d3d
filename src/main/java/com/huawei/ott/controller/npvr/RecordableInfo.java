/*
 * Decides which kinds of network recording a channel and programme allow, and builds server
 * requests for single and periodic recordings. The constructor derives its flags from channel
 * subscription and programme data, and it uses NTP time to mark a programme as on air. Static
 * helpers convert times to UTC and shift weekday lists when the UTC date differs from the local
 * date. They also take an instant-recording lead time in seconds from the session's custom config,
 * defaulting to 40.
 */
package com.huawei.ott.controller.npvr;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.TimeTense;
import com.huawei.ott.model.mem.request.AddPVRRequest;
import com.huawei.ott.model.mem.request.PeriodPVRMgmtRequest;
import com.huawei.ott.utils.DateCalendarUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordableInfo implements Serializable {

	private static final long serialVersionUID = 71814L;

	private boolean isProgramRecordable;
	private boolean isSeasonalRecordable;
	private boolean isDurationalRecordable;
	private boolean isRepeatedRecordable;
	private boolean isRecordSubscribed;
	private boolean isRecordable;
	private boolean isOnAir;

	/**
	 * SUN and MON are the ends of the 1..7 weekday range that getdays wraps across when a day
	 * moves over a date boundary.
	 */
	public final static int SUN = 7;
	public final static int MON = 1;
	/**
	 * Lead time in seconds, used when the config supplies no value; callers multiply it by 1000
	 * against NTP milliseconds.
	 */
	private static final int RECORD_DEFULT_AHEADTIME = 40;

	public RecordableInfo() {
		isRecordable = false;
		isProgramRecordable = false;
		isSeasonalRecordable = false;
		isDurationalRecordable = false;
		isRepeatedRecordable = false;
		isRecordSubscribed = false;
		isOnAir = false;
	}

	/**
	 * Every flag starts false and stays false when channel is null. The durational and repeated
	 * flags copy isRecordable, which requires the channel to be both NPVR-enabled and subscribed.
	 */
	public RecordableInfo(Channel channel, PlayBill pb) {
		isRecordable = false;
		isProgramRecordable = false;
		isSeasonalRecordable = false;
		isDurationalRecordable = false;
		isRepeatedRecordable = false;
		isRecordSubscribed = false;
		isOnAir = false;
		if (channel != null) {
			isRecordSubscribed = channel.isNpvrSubscribed();
			isRecordable = channel.isChannelNpvr()
					&& channel.isChannelSubscribed();
			isDurationalRecordable = isRecordable;
			isRepeatedRecordable = isRecordable;

			if (isRecordable && null != pb) {

				String pbId = pb.getId();
				boolean isPbRecord = pb.isPlayBillNpvr();
				// A programme id of null or "-1" blocks single-programme recording even when the
				// programme itself is NPVR-enabled.
				if (null != pbId && (!"-1".equals(pbId))) {
					isProgramRecordable = isPbRecord;
				} else {
					isProgramRecordable = false;
				}

				// Seasonal recording needs an NPVR programme that has either a positive sub number
				// or a non-empty series id.
				isSeasonalRecordable = isPbRecord
						&& ((pb.getSubNum() != null && pb.getSubNum() > 0) || (pb
								.getSeriesID() != null && !pb.getSeriesID()
								.isEmpty()));

				TimeTense tense = getTimeTense(pb);
				if (tense == TimeTense.PRESENT) {
					this.isOnAir = true;
				}
			}
		}
	}

	/**
	 * Compares the current NTP time with the programme's bounds. A time exactly equal to the start
	 * or the end matches no branch, so the result stays UNKOWN.
	 */
	public TimeTense getTimeTense(PlayBill pb) {
		Calendar ntptime = Calendar.getInstance();
		ntptime.setTimeInMillis(NtpTimeService.queryNtpTime());
		TimeTense status = TimeTense.UNKOWN;
		if (ntptime.after(pb.getEndTimeAsCalendar())) {
			status = TimeTense.PAST;
		} else if (ntptime.after(pb.getStartTimeAsCalendar())
				&& ntptime.before(pb.getEndTimeAsCalendar())) {
			status = TimeTense.PRESENT;
		} else if (ntptime.before(pb.getStartTimeAsCalendar())) {
			status = TimeTense.FUTURE;
		}
		return status;
	}

	public boolean isRepeatedRecordable() {
		return isRepeatedRecordable;
	}

	public boolean isProgramRecordable() {
		return isProgramRecordable;
	}

	public boolean isSeasonalRecordable() {
		return isSeasonalRecordable;
	}

	public boolean isDurationalRecordable() {
		return isDurationalRecordable;
	}

	public boolean isRecordSubscribed() {
		return isRecordSubscribed;
	}

	public boolean isRecordable() {
		return isRecordable;
	}

	public boolean isOnAir() {
		return isOnAir;
	}

	/**
	 * Compares only the first eight characters (yyyyMMdd) of each time, so both strings need at
	 * least that length. The result is the UTC date compared with the local date: negative when
	 * UTC falls a day earlier, zero on the same day, positive when later. getdays expects exactly
	 * -1 or 1 here.
	 */
	public static int getDateOffset(String utcBeginTime, String beginTime) {
		String begindateStr = beginTime.substring(0, 8);
		String utcBegindateStr = utcBeginTime.substring(0, 8);

		Date begindate = DateCalendarUtils.getParseDate(
				"yyyyMMdd", begindateStr);
		Date utcBegindate = DateCalendarUtils.getParseDate(
				"yyyyMMdd", utcBegindateStr);

		int result = utcBegindate.compareTo(begindate);

		return result;

	}

	/**
	 * Shifts each weekday by the date offset so the days match the UTC begin time. With offset -1,
	 * Monday (1) wraps to 7 and 3 becomes 2; with offset 1, 7 wraps to 1. For example, [1,3] with
	 * offset -1 returns "7,2", and an empty list returns null.
	 */
	public static String getdays(List<Integer> list, String utcbeginTime,
			String beginTime) {
		int result = getDateOffset(utcbeginTime, beginTime);
		StringBuffer buffer = new StringBuffer();
		for (Integer week : list) {
			if (result == -1 && week == MON) {
				week = SUN;
			} else if (result == 1 && week == SUN) {
				week = 1;
			} else {
				week = week + result;
			}
			buffer.append(week).append(",");
		}
		return buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1)
				: null;
	}

	/**
	 * Joins the days unchanged, so [1,3] becomes "1,3"; an empty list gives null, not an empty
	 * string.
	 */
	public static String getdays(List<Integer> list) {
		StringBuffer buffer = new StringBuffer();
		for (Integer week : list) {
			buffer.append(week).append(",");
		}
		return buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1)
				: null;
	}

	/**
	 * With a null task, builds a new one from start and end. Both times are converted to UTC and
	 * only the part after the first eight characters (the time of day) is kept, and the weekdays
	 * are shifted to the UTC date. A task passed in is used as is, and the time and day arguments
	 * are ignored. Either way the result is an ADD request with check-exist and strategy type 0.
	 */
	public static PeriodPVRMgmtRequest getPeriodPVRMgmtRequest(
			PeriodPvrTask periodPvrTask, Channel channelinfo, Calendar start,
			Calendar end, List<Integer> days,String effetivetime) {
		if (periodPvrTask == null) {

			String beginTime = DateCalendarUtils.getFormatString(
					"yyyyMMddHHmmss", start.getTime());
			String utcBeginTime = DateCalendarUtils.converLocalToUTCDate(start
					.getTime());

			String strdays = getdays(days, utcBeginTime, beginTime);

			periodPvrTask = new PeriodPvrTask();
			periodPvrTask.setPvrChannelNo(channelinfo.getChannelNumber());
			periodPvrTask.setSeriesType("0");
			periodPvrTask.setDays(strdays);
			periodPvrTask.setType(2);
			periodPvrTask.setBeginTime(utcBeginTime.substring(8));

			String endtimestr = DateCalendarUtils.getFormatString(
					"yyyyMMddHHmmss", end.getTime());
			endtimestr = DateCalendarUtils.converLocalToUTCDate(endtimestr);

			periodPvrTask.setEndTime(endtimestr.substring(8));
			if(effetivetime!=null) {
				String utcEffectivetime=DateCalendarUtils.converLocalToUTCDate(effetivetime);
				periodPvrTask.setEffectivetime(utcEffectivetime);
			}
		}
		PeriodPVRMgmtRequest req = new PeriodPVRMgmtRequest();
		req.setAction(NpvrCallbackInterface.ADD);
		req.setPeriodPvrTask(periodPvrTask);
		req.setCheckExist(0);
		req.setStrategyType(0);
		return req;
	}

	/**
	 * When no task is given, creates a series-type "1" task keyed on the programme name. For a
	 * live programme the effective time is backdated by the lead time: with 40 seconds, it is NTP
	 * time minus 40000 ms, formatted and converted to UTC.
	 */
	public static PeriodPVRMgmtRequest getPeriodPVRMgmtRequest(
			PeriodPvrTask periodPvrTask, Channel channelinfo, PlayBill playbill,
			boolean onlive) {
		if (periodPvrTask == null) {
			periodPvrTask = new PeriodPvrTask();
			periodPvrTask.setSeriesType("1");
			periodPvrTask.setPvrChannelNo(channelinfo.getChannelNumber());
			periodPvrTask.setType(2);
			periodPvrTask.setKeyword(playbill.getName());
			if(onlive) {
				long effectivetime=NtpTimeService.queryNtpTime()-(getNPVRRecordInstantAheadTime()*1000);
				String effectiveTimeStr=DateCalendarUtils.converLocalToUTCDate(DateCalendarUtils.getFormatString("yyyyMMddHHmmss",effectivetime));
				periodPvrTask.setEffectivetime(effectiveTimeStr);
			}
		}
		PeriodPVRMgmtRequest reqest = new PeriodPVRMgmtRequest(
				NpvrCallbackInterface.ADD, periodPvrTask,
				Integer.valueOf(1));
		reqest.setCheckExist(0);
		reqest.setStrategyType(0);
		reqest.setProgramSerialEnable(1);
		return reqest;
	}

	/**
	 * When recording now, the begin time is NTP time minus the lead time in milliseconds,
	 * converted to UTC. Otherwise no begin time is set, and the program id alone identifies what
	 * to record.
	 */
	public static AddPVRRequest getPVRRequest(String channelNo,
			String playbillID,boolean isrecordingnow) {
		AddPVRRequest request;
		request = new AddPVRRequest();
		request.setChannelNo(channelNo);
		request.setProgramId(playbillID);
		request.setType(2);
		request.setCheckExist(0);
		if(isrecordingnow) {
			long begintime=(NtpTimeService.queryNtpTime()-(getNPVRRecordInstantAheadTime()*1000));
			String begintimeStr=DateCalendarUtils.converLocalToUTCDate(DateCalendarUtils.getFormatString("yyyyMMddHHmmss",begintime));
			request.setBeginTime(begintimeStr);
		}
		return request;
	}

	/**
	 * Reads the lead time in seconds from the session config, truncating a decimal string such as
	 * "30.5" to 30. A missing config or value keeps 40, while a non-numeric string makes
	 * parseDouble throw NumberFormatException.
	 */
	private static int getNPVRRecordInstantAheadTime() {
		int time = RECORD_DEFULT_AHEADTIME;
		CustomConfig config = SessionService.getInstance().getSession().getCustomConfig();
		if (config != null) {
			String strRecordInstantAheadTime = config
					.getNPVRRecordInstantAheadTime();
			if (strRecordInstantAheadTime != null) {
				time = (int) Double.parseDouble(strRecordInstantAheadTime);
				
			}
		}
		return time;

	}

	/**
	 * Builds a time-range recording that is not tied to a programme, marked by programme id "-1",
	 * the same value the constructor treats as no programme. Both bounds are converted to UTC.
	 */
	public static AddPVRRequest getPVRRequest(String channelno, Calendar start,
			Calendar stop) {
		AddPVRRequest request = new AddPVRRequest();

		request.setChannelNo(channelno);
		request.setProgramId("-1");
		request.setType(2);
		request.setBeginTime(DateCalendarUtils.converLocalToUTCDate(start
				.getTime()));
		request.setEndTime(DateCalendarUtils.converLocalToUTCDate(stop
				.getTime()));
		request.setCheckExist(0);
		return request;
	}
}
