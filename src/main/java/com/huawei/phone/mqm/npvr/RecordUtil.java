package com.huawei.phone.mqm.npvr;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.huawei.ott.controller.npvr.MyRecordsInfo;
import com.huawei.ott.controller.npvr.RecoedStatus;
import com.huawei.ott.controller.npvr.RecordableInfo;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.node.TimeTense;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.utils.CustomDialog;
import com.cylara.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Static helpers that turn a channel, playbill and PvrTask into a record-button state, and check
 * recording lengths against the session's custom config.
 */
public class RecordUtil {

    static String TAG = "RecordUtil";

    public static final String FORMAT_COMPACT_STRING = "yyyyMMddHHmmss";

    /**
     * Returned by calculatePvrStatus while the task's begin time is still in the future.
     */
    public static final int NO = -1;

    /**
     * 已结束
     */
    public static final int END = 0;

    /**
     * 录制中
     */
    public static final int ING = 1;

    /**
     * 录制失败
     */
    public static final int FAIL = 2;

    /**
     * 已结束
     */
    public static final String END_CODE = "0";

    /**
     * 录制中
     */
    public static final String ING_CODE = "1";

    /**
     * 录制失败
     */
    public static final String FAIL_CODE = "2";

    /**
     * Not instantiable; every member is static.
     */
    private RecordUtil() {

    }

    /**
     * Can the program be recorded
     *
     * @param mChannel
     * @param recordIcon
     * @param listener
     * @return 返回bool类型的值
     */
    public static boolean showRecordIcon(Channel mChannel, View recordIcon,
            View.OnClickListener listener) {
        boolean isRecoed;
        if (mChannel != null && mChannel.isChannelNpvr()
                && mChannel.isChannelSubscribed()) {
            DebugLog.info(TAG,
                    "mChannel.isChannelNpvr()=" + mChannel.isChannelNpvr()
                            + " mChannel.isChannelSubscribed()="
                            + mChannel.isChannelSubscribed());
            // Clears the half-alpha animation an earlier disabled call may have left, so the icon
            // shows at full opacity again.
            recordIcon.setAnimation(null);
            recordIcon.setOnClickListener(listener);
            isRecoed = true;
        } else {
            isRecoed = false;
            // A zero-length alpha animation with fill-after holds the icon at 0.5 opacity. A
            // listener set by an earlier enabled call is not removed; the disabled and unclickable
            // state below stops it from firing.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0.5f);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            recordIcon.setAnimation(alphaAnimation);
        }
        // Both branches end here, so the clickable and enabled state always match the returned
        // value.
        recordIcon.setClickable(isRecoed);
        recordIcon.setEnabled(isRecoed);

        return isRecoed;

    }

    /**
     * 获取PVRTask的节目录制状态
     *
     * @param task
     * @return 返回int类型的值
     */
    public static int getPvrStatus(PvrTask task) {
        // Gives the raw server status, or -10 when the task or its status is null, so callers can
        // tell "no status" apart from END, ING and FAIL.
        return task != null && task.getStatus() != null ? task.getStatus()
                .intValue() : -10;
    }

    /**
     * 获取PVRTask的节目录制状态
     *
     * @param task
     * @return 返回int类型的值
     */
    public static int calculatePvrStatus(PvrTask task) {
        int returnStute;
        // A null task yields -10. FAIL is kept as it is. Any other status is replaced by where
        // network time falls against the task window: NO before begin, END after end, ING in
        // between.
        if (task == null) {
            returnStute = -10;
        } else {
            returnStute = getPvrStatus(task);
            if (FAIL != returnStute) {
                // Uses network time rather than the device clock. It is sent through the same
                // UTC-to-local conversion as begin and end, so all three millisecond values
                // compare on one basis.
                String nowTime = DateCalendarUtils.getUTCTime(NtpTimeService
                        .queryNtpTime());
                long begin = DateCalendarUtils.converUtcToLocalDate(
                        task.getBeginTime()).getTime();
                long end = DateCalendarUtils.converUtcToLocalDate(
                        task.getEndTime()).getTime();
                long now = DateCalendarUtils.converUtcToLocalDate(nowTime)
                        .getTime();

                DebugLog.info(TAG, " nowTime=" + now + " PvrTask  =" + task);

                // A now equal to begin or to end counts as ING.
                if (now < begin) {
                    returnStute = -1;
                    DebugLog.info(TAG, "PvrTask is FUTURE");
                } else if (now > end) {
                    returnStute = 0;
                    DebugLog.info(TAG, "PvrTask is PAST");
                } else {
                    returnStute = 1;
                    DebugLog.info(TAG, "PvrTask is PRESENT");
                }
            }
        }
        return returnStute;
    }

    /**
     * 根据节目是过去/现在/未来，以及是否有PvrTask来计算节目按钮状态
     *
     * @param pvrTask
     * @param item
     * @param recordableInfo
     * @return 根据节目的不同返回节目的录制按钮状态
     */
    public static RecoedStatus getRecoedStatus(PvrTask pvrTask, PlayBill item,
            RecordableInfo recordableInfo) {
        if (item == null) {
            return RecoedStatus.UNKOWN;
        }
        RecoedStatus recordStatus = RecoedStatus.RECORD;
        // getTimeTense dereferences item, so the null check above must stay first.
        switch (getTimeTense(item)) {
            case PAST:
                DebugLog.info(TAG, "PlayBill is PAST");
                recordStatus = past(pvrTask);
                break;
            case PRESENT:
                DebugLog.info(TAG, "PlayBill is PRESENT");
                recordStatus = present(pvrTask, recordableInfo);
                break;
            case FUTURE:
                DebugLog.info(TAG, "PlayBill is FUTURE");
                recordStatus = future(pvrTask, recordableInfo);
                break;
            case UNKOWN:
                recordStatus = RecoedStatus.UNKOWN;
                break;
            default:
                recordStatus = RecoedStatus.UNKOWN;
                break;
        }
        return recordStatus;
    }

    /**
     * 节目是否可录
     *
     * @param item
     * @return 节目能录制返回true，否则返回false
     */
    public static boolean isRecordEnable(PlayBill item) {
        boolean isEnable = true;
        // Only a null or past program is refused; PRESENT, FUTURE and UNKOWN all count as
        // recordable.
        if (item == null || TimeTense.PAST == getTimeTense(item)) {
            isEnable = false;
        }
        return isEnable;
    }

    /**
     * The program has passed, if there is a PVR task, it is recorded, otherwise
     * it cannot be recorded down.
     *
     * @param pvrTask
     * @return 节目过去后按钮的状态
     */
    private static RecoedStatus past(PvrTask pvrTask) {
        // A past program with a task can only be deleted; without one, nothing can be done.
        return pvrTask != null ? RecoedStatus.DELETE : RecoedStatus.UNKOWN;
    }

    /**
     * The current program is in the show, if there is a PVR task, it will be
     * displayed. Otherwise, query whether this program can be recorded and
     * return to the button state
     *
     * @param pvrTask
     * @param recordableInfo
     * @return 节目正在播出时录制按钮的状态
     */
    private static RecoedStatus present(PvrTask pvrTask,
            RecordableInfo recordableInfo) {
        RecoedStatus recordStatus = RecoedStatus.UNKOWN;
        if (pvrTask != null) {
            // pvrTask is non-null here, so -10 cannot come back and END, FAIL or ING decide the
            // button. END and FAIL both offer RECORD again.
            int pvrTaskStatus = calculatePvrStatus(pvrTask);
            switch (pvrTaskStatus) {
                case END:
                    recordStatus = RecoedStatus.RECORD;
                    break;
                case ING:
                    recordStatus = RecoedStatus.STOP;
                    break;
                case FAIL:
                    recordStatus = RecoedStatus.RECORD;
                    break;
                case NO:
                    recordStatus = RecoedStatus.CANCEL;
                    break;
                default:
                    recordStatus = RecoedStatus.UNKOWN;
            }
        } else {
            // recordableInfo must be non-null whenever there is no task.
            if (recordableInfo.isProgramRecordable()) {
                recordStatus = RecoedStatus.RECORD;
            }
        }

        return recordStatus;
    }

    /**
     * Future program, if any PVR tasks, the future program, PVR tasks to be
     * canceled. If not, and then inquire about whether this program can be
     * recorded program, you can record button can be automatically canceled.
     *
     * @param pvrTask
     * @param recordableInfo
     * @return 节目未来播放的按钮状态
     */
    private static RecoedStatus future(PvrTask pvrTask,
            RecordableInfo recordableInfo) {
        RecoedStatus recordStatus = RecoedStatus.UNKOWN;
        if (pvrTask != null) {
            recordStatus = RecoedStatus.CANCEL;
        } else {
            if (recordableInfo.isProgramRecordable()) {
                recordStatus = RecoedStatus.RECORD;
            }
        }
        return recordStatus;
    }

    /**
     * plan to record
     *
     * @param context
     * @param myRecordsInfo
     * @param recordableInfo
     * @return 可以录制返回true
     */
    public static boolean isRecord(Context context,
            MyRecordsInfo myRecordsInfo, RecordableInfo recordableInfo) {
        return true;
    }

    /**
     * Check to see if it meets the requirements
     *
     * @param start
     * @param daysList
     * @return false if the start day is selected and the start time has passed
     */
    public static boolean checkStartTime(Calendar start, List<Integer> daysList) {
        // if start time is pass, so do return
        int day = start.get(Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Minus one gives Sunday=0, which is
        // remapped so daysList uses Monday=1 through Sunday=7. Example: Sunday gives 7, Monday
        // gives 1.
        if (day == 0) {
            day = 7;
        }
        // A null daysList means every day is checked. A start on a day not in the list passes with
        // no time check. Otherwise the check fails only if the start is before current network
        // time; an equal time passes.
        if (daysList == null || daysList.contains(day)) {
            return !(start.getTimeInMillis() - NtpTimeService.queryNtpTime() < 0);
        }
        return true;
    }

    /**
     * Check whether a delay dialog box needs to be displayed
     *
     * @param mRecordableInfo
     * @return bool类型的值, can delay and is living returns true
     */
    public static boolean isNeedDelay(RecordableInfo mRecordableInfo) {
        DebugLog.debug(TAG, "isOnAir" + App.getContext().isOnAir()
                + "App.getContext().isLiving():"
                + App.getContext().isLiving() + "recordableInfo.isOnAir():"
                + mRecordableInfo.isOnAir());
        // All three must be true: the app is living and on air, and the program is on air.
        return App.getContext().isLiving() && App.getContext().isOnAir()
                && mRecordableInfo.isOnAir();
    }

    /**
     * Checking whether the recording time meets the requirements
     *
     * @param context
     * @param start
     * @param end
     * @return can record returns true
     */
    public static boolean isTime(Context context, Calendar start, Calendar end) {
        boolean isTime = false;
        // Duration is in whole seconds. The minimum config value is compared in seconds and the
        // maximum in hours. Example: with minimum 10 and maximum 4, 9 s is refused, 14400 s
        // passes, and 14401 s is refused.
        long duration = (end.getTimeInMillis() - start.getTimeInMillis()) / 1000;
        long NPVR_record_short_length = getNpvrRecordShortMaxLength(true);
        long NPVR_record_length = getNpvrRecordShortMaxLength(false);
        DebugLog.info(TAG, "NPVR_record_short_length="
                + NPVR_record_short_length + " NPVR_record_length="
                + NPVR_record_length + " duration=" + duration);

        // The dialog shows the minimum length as the format argument.
        if (NPVR_record_short_length > duration) {
            showDialog(context, String
                    .format(context
                            .getString(R.string.minimum_record_duration),
                            (NPVR_record_short_length + "")));
        } else if (duration > NPVR_record_length * 60 * 60) {
            showDialog(context,
                    context.getString(R.string.max_record_duration));
        } else {
            isTime = true;
        }
        return isTime;
    }

    /**
     * is PVR complete
     *
     * @param context
     * @param pvrTask
     * @param listener
     * @return PVR is complete returns true
     */
    public static boolean isEnableStop(Context context, PvrTask pvrTask,
            DialogInterface.OnClickListener listener) {
        // Returns true for a null task or one not in progress. In that case no dialog is shown and
        // the caller may stop at once.
        boolean isStop = true;
        if (pvrTask == null) {
            isStop = true;
        } else {
            int statusRrogram = RecordUtil.calculatePvrStatus(pvrTask);

            if (RecordUtil.ING == statusRrogram) {
                // Seconds recorded so far: network UTC time minus the begin time, which is parsed
                // in the yyyyMMddHHmmss format.
                long recordTime = (NtpTimeService.getUTCTime() - DateCalendarUtils
                        .getParseDate(RecordUtil.FORMAT_COMPACT_STRING,
                                pvrTask.getBeginTime())
                        .getTime()) / 1000;
                long npvrRecordShortMaxLength = getNpvrRecordShortMaxLength(
                        true);
                // A recording shorter than the minimum is not stopped directly. The user is asked
                // to confirm, OK runs listener, and false tells the caller to wait for that
                // answer.
                if (npvrRecordShortMaxLength > recordTime) {
                    isStop = false;

                    CustomDialog.Builder builder = new CustomDialog.Builder(
                            context);
                    builder.setTitle(R.string.message);
                    builder.setMessage(
                            String.format(
                                    context.getString(
                                            R.string.short_time_delete_record),
                                    "<", npvrRecordShortMaxLength + ""));
                    builder.setPositiveButton(R.string.Ok, listener);
                    builder.setNegativeButton(R.string.Cancel, null);
                    builder.create().show();
                }
            }
        }
        return isStop;
    }

    /**
     * show a message dialog with an OK button
     *
     * @param context
     * @param content
     */
    public static void showDialog(Context context, String content) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.message);
        builder.setMessage(content);
        builder.setPositiveButton(R.string.Ok, null);
        builder.create().show();
    }

    /**
     * show a message dialog with OK and Cancel buttons
     *
     * @param context
     * @param content
     * @param clickListener
     */
    public static void showDialog(Context context, String content,
            DialogInterface.OnClickListener clickListener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.message);
        builder.setMessage(content);
        builder.setPositiveButton(R.string.Ok, clickListener);
        builder.setNegativeButton(R.string.Cancel, null);
        builder.create().show();
    }

    /**
     * get the call number from the custom config
     *
     * @return call number
     */
    public static String getCallNum() {
        SessionService sessionService = SessionService.getInstance();
        CustomConfig config = sessionService.getSession().getCustomConfig();
        return config.getCallNumber();
    }

    /**
     * Obtain minimum time and maximum time
     *
     * @param isShotMAX
     * @return 录制单元的过长时间
     */
    public static long getNpvrRecordShortMaxLength(boolean isShotMAX) {
        // Falls back to 10 when the session, config or value is missing or is not a number, since
        // any exception is caught. true reads the minimum length (seconds in isTime); false reads
        // the maximum length (hours in isTime).
        long recordShortTime = 10;
        try {
            SessionService sessionService = SessionService.getInstance();
            CustomConfig config = sessionService.getSession().getCustomConfig();
            recordShortTime = Long
                    .parseLong(isShotMAX ? config.getRecordMinLenForNPVR()
                            : config.getNPVRRecordLength());
        } catch (Exception e) {
            DebugLog.printException(TAG, e);
        }
        return recordShortTime;

    }

    /**
     * 录制单元是否在播放
     *
     * @param item
     * @return 节目相对当前时间为过去/现在/未来，否则返回unknown
     */
    public static TimeTense getTimeTense(PlayBill item) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(NtpTimeService.queryNtpTime()));
        // item must be non-null. A now exactly equal to the start or end instant matches none of
        // PAST, PRESENT or FUTURE, so it returns UNKOWN.
        return now.after(item.getEndTimeAsCalendar()) ? TimeTense.PAST : (now
                .after(item.getStartTimeAsCalendar()) && now
                        .before(item.getEndTimeAsCalendar()))
                                ? TimeTense.PRESENT
                                : now.before(item.getStartTimeAsCalendar())
                                        ? TimeTense.FUTURE : TimeTense.UNKOWN;
    }

    public static String getException(Context context, int key) {
        String string = "";
        switch (key) {

        }
        return string;
    }
}
