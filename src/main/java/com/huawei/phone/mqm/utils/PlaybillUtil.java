/*
 * Requests a channel's programme list for a window around the current NTP time. The start of the
 * day range moves back by the channel's PLTV length divided by 60, taken as minutes, and the end
 * moves forward 1440 minutes. Both ends are converted from local time to UTC and passed to the
 * controller.
 */
package com.huawei.phone.mqm.utils;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;

import java.util.Map;

public class PlaybillUtil
{
    private static final String TAG = "PlaybillUtil";

    public static void fetchPlaybillForPlayer(PlaybillController porgrammeController,
            Channel channel)
    {
        long currentSystemTime = NtpTimeService.queryNtpTime();
        Map<String, String> time = DateCalendarUtils.formatProgramReqDate(currentSystemTime);
        String beginTime = time.get("start");
        beginTime = TimeFormatUtil.getOffsetedDateByMin(beginTime,
                -(channel.getPltvLength() / 60));
        String endTime = time.get("end");
        endTime = TimeFormatUtil.getOffsetedDateByMin(endTime, 1440);
        DebugLog.info(TAG, "fetchPlayBillData  beginTime: " + beginTime + "end" + endTime);
        beginTime = DateCalendarUtils.converLocalToUTCDate(beginTime);
        endTime = DateCalendarUtils.converLocalToUTCDate(endTime);
        porgrammeController.queryPlaybillList(channel.getId(), null, beginTime, endTime, 2, 0);
    }
}
