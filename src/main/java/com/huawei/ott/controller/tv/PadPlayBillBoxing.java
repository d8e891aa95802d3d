/*
 * Holds one playbill's start and end as epoch milliseconds and compares them with a current time
 * set by the caller. This gives whether the program is upcoming, on or over, and its length and
 * elapsed time in whole minutes. setCurrentTime must come before compareToNow and setProgress.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.model.mem.node.NamedParameter;
import com.huawei.ott.model.mem.node.PlayBill;

import java.util.List;

public class PadPlayBillBoxing {

    /**
     * Both bounds stay -1 when the playbill is null.
     */
    private long startTime = -1;

    private long endTime = -1;

    private long currentTime = -1;

    private int minutes = 0;

    private int minutesNow = 0;

    public PadPlayBillBoxing(PlayBill playbill) {
        if (playbill != null) {
            this.startTime = playbill.getStartTimeAsCalendar().getTime()
                    .getTime();
            this.endTime = playbill.getEndTimeAsCalendar().getTime().getTime();
        }
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * With start 1000 and end 2000: a current time of 999 gives 1, 2000 gives 0 (end inclusive),
     * and 2001 gives -1. If setCurrentTime was never called, the stored -1 gives 1 for any later
     * start.
     */
    public int compareToNow() {
        int result = 0;
        if (currentTime < startTime) {
            result = 1;
        } else if (currentTime >= startTime && currentTime <= endTime) {
            result = 0;
        } else {
            result = -1;
        }
        return result;

    }

    public int getMinutes() {
        return minutes;
    }

    public int getMinutesNow() {
        return minutesNow;
    }

    /**
     * Uses absolute differences, so a time before the start yields minutes until the start. For a
     * 90-minute show 30 minutes in, 5,400,000 ms becomes 90 and 1,800,000 ms becomes 30.
     */
    public void setProgress() {
        long playbillLength = endTime - startTime > 0 ? (endTime - startTime)
                : (startTime - endTime);
        long playbillNowTime = currentTime - startTime > 0 ? (currentTime - startTime)
                : (startTime - currentTime);
        minutes = (int) playbillLength / (1000 * 60);
        minutesNow = (int) playbillNowTime / (1000 * 60);
    }

    /**
     * True only when some extension entry has key "releaseStatus" and value "0"; a null playbill
     * or absent info gives false.
     */
    public static boolean isShowNewIocn(PlayBill playBill) {
        boolean isVisbale = false;
        if (playBill == null) {
            return isVisbale;
        }

        List<NamedParameter> extensionInfo = playBill
                .getPlaybillExtensionInfo();
        if (extensionInfo != null && !extensionInfo.isEmpty()) {
            for (NamedParameter namedParameter : extensionInfo) {
                if ("releaseStatus"
                        .equals(namedParameter
                                .getKey())
                        && "0"
                                .equals(namedParameter
                                        .getValue())) {
                    isVisbale = true;
                    break;
                }
            }
        }

        return isVisbale;
    }

}
