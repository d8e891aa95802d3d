/*
 * Tracks a time-shift playback position as an absolute timestamp (tsTime) and as a lag behind now
 * in milliseconds (relativeTime). start launches a background thread that, every 100 ms, either
 * moves tsTime forward while playing or grows relativeTime while held off live. hold and go switch
 * between those two modes, and go recomputes the lag from uptime. All fields are shared between
 * the caller and that thread. getTSTime treats a lag under 30 seconds as live and returns 0.
 */
package com.huawei.playerinterface;

import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.PlayerLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeShiftTimer {
    private static final String TAG = "TimeShiftTimer";

    /**
     * Supplies the program start time whenever tsTime is not positive.
     */
    private TimeShiftTimerHandler handler;
    private long tsTime;
    private boolean needWork = false;
    private boolean status = true;  //true--continue; false-hold
    private boolean isLiveStatus = true; //true if in live, false if not
    private int relativeTime = 0; //milliseconds between now and TSTime
    private SimpleDateFormat simpleFormat = new SimpleDateFormat("MM-dd HH:mm:ss SSS");
    private boolean hasAdjusted = false;

    /**
     * Uptime recorded on the first tick of a hold; 0 means no hold has been timed yet.
     */
    private long relativeTime_base = 0;
    /**
     * Lag saved at hold, which go extends by the uptime elapsed since relativeTime_base.
     */
    private int relativeTime_origin = 0;

    public interface TimeShiftTimerHandler{
        long getCurrentProgramTime();
    }

    public TimeShiftTimer(int fromTsTimeShift, TimeShiftTimerHandler handler_p){
        PlayerLog.d(TAG,   "create:");
        handler = handler_p;
    }

    public void adjustTSTime(long time_from_si){
        // Only the first call after construction or stop takes effect, until stop clears
        // hasAdjusted.
        if (!hasAdjusted){
            hasAdjusted = true;
            PlayerLog.d(TAG,   "adjustTSTime:"+time_from_si+" Date:"+simpleFormat.format(new Date(time_from_si)));
            tsTime = time_from_si;
        }
    }

    public long getTSTime(){
        int relT = getTsRelativeTimeFromNow();
        // A lag under 30 s counts as live, so the lag is cleared and 0 is returned instead of a
        // timestamp. For example, 25000 gives 0 and 40000 gives tsTime.
        if (relT < 30*1000){
            PlayerLog.d(TAG,   "getTSTime:toSmall:"+relativeTime);
            relativeTime = 0;

            isLiveStatus = true;
            PlayerLog.d(TAG,   "getTSTime:toSmall to live:"+relativeTime);

            return 0;
        }
        else{
            long t = tsTime;
            isLiveStatus = false;
            PlayerLog.d(TAG,   "getTSTime:"+t+" Date:"+simpleFormat.format(new Date(t)));
            return t;
        }
    }

    //return now-TSTime in milliseconds
    public int getTsRelativeTimeFromNow(){
        return relativeTime;
    }

    public void go(NetMedia mediaType){
        PlayerLog.d(TAG,   "go:relativeTime_base:"+relativeTime_base+"relativeTime:"+relativeTime);
        // Example: hold at lag 40000 saves origin 40000. The first held tick makes the lag 40100,
        // sets origin to 40100 and records the base. After 5000 ms more of uptime, go sets the lag
        // to 45100.
        if (relativeTime_base >0 && relativeTime > 0){
            long passed = DmpBase.getUpTime() - relativeTime_base;
            // Parsed through a string, so passed must fit in an int or parsing throws.
            int relativeTimePassed = Integer.parseInt(""+passed);
            relativeTime_origin += relativeTimePassed;
            relativeTime = relativeTime_origin;
            PlayerLog.d(TAG,   "go:relativeTime"+relativeTime);
        }
        // Only HLS snaps lags under 30 s back to live here.
        if (mediaType == NetMedia.HLS){
            if (relativeTime < 30*1000)
                relativeTime = 0;
        }

        // Clearing the base lets the next hold record a fresh one.
        relativeTime_base = 0;
        relativeTime_origin = 0;

        status = true;
    }

    public void hold(){
        PlayerLog.d(TAG,   "hold:");
        relativeTime_origin = relativeTime;
        status = false;
    }

    public void setTsAbsoluteTime(long absouluteTime){
        PlayerLog.d(TAG,   "setTsAbsoluteTime before:"+tsTime+" relativeTime:"+relativeTime);

        isLiveStatus = false;
        tsTime = absouluteTime;

        PlayerLog.d(TAG,   "setTsAbsoluteTime1:"+tsTime+" relativeTime:"+relativeTime);
    }

    public void setTsRelativeTimeFromNow(int relativeTime_p){
        PlayerLog.d(TAG,   "setTsRelativeTime:"+relativeTime_p);
        if (relativeTime_p < 0)
            relativeTime_p = 0;

        isLiveStatus = false;
        // Moves tsTime back by the increase in lag, so going from 10000 to 40000 subtracts 30000.
        int diffTime = relativeTime_p - getTsRelativeTimeFromNow();
        tsTime -= diffTime;
        relativeTime = relativeTime_p;
    }


    public void start(long serverTime){
        PlayerLog.d(TAG,   "start:");
        // A second start while running returns early, so only one ticking thread exists.
        if (needWork)
            return;
        needWork = true;
        tsTime = System.currentTimeMillis();

        new Thread(new Runnable() {
            @Override
            public void run() {
                PlayerLog.d(TAG,   " Thread created:");

                while(needWork){
                    if (status == true){
                        // While playing, the position keeps pace with wall time in 100 ms steps.
                        tsTime += 100;
                    }else {
                        if (!isLiveStatus){
                            relativeTime += 100;

                            if (relativeTime_base == 0){
                                //first hold
                                relativeTime_base = DmpBase.getUpTime();
                                relativeTime_origin += 100;
                            }
                        }
                    }

                    // Falls back to the handler's program time when no positive timestamp is set
                    // yet.
                    if (tsTime <= 0){
                        long programStartTime = handler.getCurrentProgramTime();
                        if (programStartTime > 0)
                            tsTime = programStartTime;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        PlayerLog.e(TAG, e);
                    }
                }
            }
        }).start();
    }

    public void stop(){
        PlayerLog.d(TAG,   "stop:");
        // The thread sees this on its next loop check and exits, and clearing hasAdjusted lets
        // adjustTSTime apply again.
        needWork = false;
        hasAdjusted = false;
    }
}
