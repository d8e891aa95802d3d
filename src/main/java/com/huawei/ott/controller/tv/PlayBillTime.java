/*
 * Tracks one playbill at a list position, with its start and end times and derived whole-minute
 * length and elapsed time. setTime stores the bounds and computes from a supplied time;
 * updateTimeProgress recomputes from NTP time, so it needs setTime first.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.mem.node.PlayBill;

public class PlayBillTime {
    
    private PlayBill playBill;

    private long startTime;

    private long endTime;

    private long mMinutes;

    private long mMinutesNow;

    private int position;

    public PlayBillTime(PlayBill playBill, int position) {

        this.playBill = playBill;
        this.position = position;
    }

    /**
     * Absolute differences divided by 60,000: start 0, end 3,600,000 and now 900,000 give 60 and
     * 15 minutes. A now before the start gives minutes until the start.
     */
    public void setTime(long startTime, long endTime, long nowTime) {
        this.startTime = startTime;
        this.endTime = endTime;

        long playbillLength = endTime - startTime > 0 ? (endTime - startTime)
                : (startTime - endTime);
        long playbillNowTime = nowTime - startTime > 0 ? (nowTime - startTime)
                : (startTime - nowTime);
        this.mMinutes = playbillLength / (1000 * 60);
        this.mMinutesNow = playbillNowTime / (1000 * 60);
    }

    public long getMinutes() {
        return mMinutes;
    }

    public long getMinutesNow() {
        return mMinutesNow;
    }


    public void updateTimeProgress() {
        // Takes the clock from NtpTimeService and reuses the stored bounds, which stay 0 until
        // setTime runs.
        long now = NtpTimeService.queryNtpTime();
        long playbillLength = endTime - startTime > 0 ? (endTime - startTime)
                : (startTime - endTime);
        long playbillNowTime = now - startTime > 0 ? (now - startTime)
                : (startTime - now);
        this.mMinutes = playbillLength / (1000 * 60);
        this.mMinutesNow = playbillNowTime / (1000 * 60);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * @return the playBill
     */
    public PlayBill getPlayBill() {
        return playBill;
    }

    /**
     * @param playBill the playBill to set
     */
    public void setPlayBill(PlayBill playBill) {
        this.playBill = playBill;
    }

}
