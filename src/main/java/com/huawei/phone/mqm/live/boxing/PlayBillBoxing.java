/*
 * Wraps one PlayBill and adds reminder handling and timing checks against NTP time. addReminder
 * shows a confirm dialog, and on OK it shows progress, builds a reminder controller and asks
 * getRemindMeAtTime for the UTC alert time. That method reports failure through the callback when
 * the programme starts too soon. A single-entry list, shared by add and delete, carries each
 * request to the controller. compareToNow classes the programme as future, airing or ended, and
 * the three is-methods read that result.
 */
package com.huawei.phone.mqm.live.boxing;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.ReminderController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.live.controllers.TvControllerMaker;
import com.huawei.phone.mqm.live.controllers.TvControllerType;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.CustomDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PlayBillBoxing {

    private static final String TAG = "PlayBillBoxing";

    private PlayBill playBill;

    /**
     * Reused for every request and cleared and refilled with one item each time, so it never holds
     * more than one reminder.
     */
    private List<ReminderContent> reminderContentList = new ArrayList<ReminderContent>(0);

    public PlayBillBoxing(PlayBill playbill) {
        this.playBill = playbill;
    }

    public String getName() {
        return this.playBill.getName();
    }

    /**
     * Returns an empty string when the start time is null, and otherwise the compact start time
     * reformatted as "HH:mm dd/MM/yyyy".
     */
    public String getReminderStartTime() {
        String reminderStartTime = "";

        String startTimeStr = this.playBill.getStartTime();
        if (null != startTimeStr) {
            Date date = DateCalendarUtils.parseCompact(startTimeStr);
            reminderStartTime = DateCalendarUtils.formatDate("HH:mm dd/MM/yyyy", date);
        }
        return reminderStartTime;
    }

    public String getRemindMeAtTime(Context context, TvCallBacks.ReminderCallback callback) {
        String remindMeAtStr = null;
        String time = SessionService.getInstance().getSession().getCustomConfig()
                .getReminderAheadTime();
        // The lead time defaults to 5 minutes, which is 300000 ms. A configured value is read as
        // minutes, so "10" gives 600000 ms, and a non-numeric value throws NumberFormatException.
        long reminderAheadTime = 5 * 60 * 1000;

        if (null != time && !time.isEmpty()) {
            reminderAheadTime = 60 * 1000 * Integer.parseInt(time);
        }

        long startTime = this.playBill.getStartTimeAsCalendar().getTime().getTime();
        long remindMeAt = startTime - reminderAheadTime;
        long now = NtpTimeService.queryNtpTime();

        // Fails when less than the lead time remains. A start 3 minutes away with a 5-minute lead
        // gives 180000 < 300000, so the callback receives remind_add_fail and null is returned. A
        // programme that has already started also fails, because the difference is negative.
        if ((startTime - now) < reminderAheadTime) {
            ErrorStringNode errorMsg = new ErrorStringNode();
            errorMsg.setErrorMessage(context.getString(R.string.remind_add_fail));
            callback.onAddReminderFailed(errorMsg);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(remindMeAt);
            Date date = calendar.getTime();
            // The alert moment is the start time minus the lead time, converted from local time to
            // a UTC string.
            remindMeAtStr = DateCalendarUtils.converLocalToUTCDate(date);
            DebugLog.info(TAG, "remindMeAtStr:" + remindMeAtStr);
        }
        return remindMeAtStr;
    }

    public void addReminder(final Context context, final TvCallBacks.ReminderCallback callback,
            final View progressBar) {

        CustomDialog customDialog = DialogUtil.createOkAndCancelDialog(context,
                context.getString(R.string.reminder), context.getString(R.string.set_reminder),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null view makes the code use the blocking progress dialog instead.
                        if (progressBar == null) {
                            BlockedProgressDialog.showProgress(context);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        ReminderController controller = (ReminderController) TvControllerMaker
                                .makeController(TvControllerType.CONTROLLER_REMINDER, context,
                                        callback);
                        String remindMeAt = getRemindMeAtTime(context, callback);

                        // A request is sent only when the alert time is non-empty. On failure the
                        // callback has already been told inside getRemindMeAtTime.
                        if (null != remindMeAt && !remindMeAt.isEmpty()) {

                            ReminderContent reminderContent = new ReminderContent("1",
                                    playBill.getId(), ContentType.PROGRAM, remindMeAt);

                            reminderContentList.clear();
                            reminderContentList.add(reminderContent);
                            controller.addReminder(reminderContentList);
                        }

                    }
                });

        customDialog.show();
    }

    public void deleteReminder(Context context, TvCallBacks.ReminderCallback callback) {
        ReminderController controller = (ReminderController) TvControllerMaker.makeController(
                TvControllerType.CONTROLLER_REMINDER, context, callback);
        // Deletion sends an empty alert time, so the reminder is identified only by the playbill
        // id and content type.
        ReminderContent reminderContent = new ReminderContent("1", playBill.getId(),
                ContentType.PROGRAM, "");

        reminderContentList.clear();
        reminderContentList.add(reminderContent);
        controller.deleteReminder(reminderContentList);
    }

    /**
     * True from the start time through the end time, both included.
     */
    public boolean isNowing() {
        int i = compareToNow();

        return (i == 0);
    }

    public boolean isFuture() {
        int i = compareToNow();

        return (i == 1);
    }

    public boolean isExpired() {
        int i = compareToNow();

        return (i == -1);
    }

    // 1: not started yet, 0: currently airing, -1: already ended
    private int compareToNow() {

        long now = NtpTimeService.queryNtpTime();
        long startTime;
        long endTime;
        int result;

        startTime = playBill.getStartTimeAsCalendar().getTime().getTime();
        endTime = playBill.getEndTimeAsCalendar().getTime().getTime();

        // Both bounds are inclusive, so now equal to start or end counts as airing. With start
        // 1000 and end 2000, the result is 1 at 999, 0 at 1000 and at 2000, and -1 at 2001.
        if (now < startTime) {

            result = 1;

        } else if (now >= startTime && now <= endTime) {

            result = 0;

        } else {

            result = -1;
        }

        return result;
    }
}
