package com.huawei.phone.mqm.player.util;

import android.os.CountDownTimer;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;

/**
 * The CountDownTimer of parent control: while ticking the next playbill is blocked,
 * when finished the next playbill is allowed.
 *
 */
public class CheckParentControlCountDownTimer extends CountDownTimer
{
    private static final String TAG = CheckParentControlCountDownTimer.class.getName();

    /**
     *
     * @param millisInFuture millisInFuture
     * @param countDownInterval countDownInterval
     */
    public CheckParentControlCountDownTimer(long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Re-asserted on every tick, so the next playbill stays blocked for the whole countdown.
     */
    @Override
    public void onTick(long millisUntilFinished)
    {
        DebugLog.info(TAG, "onTick:" + System.currentTimeMillis());
        App.getContext().setNextPlayBill(false);
    }

    /**
     * Only reaching the end unblocks the next playbill; cancelling the timer leaves the last value
     * set.
     */
    @Override
    public void onFinish()
    {
        DebugLog.debug(TAG, "onFinish:" + System.currentTimeMillis());
        App.getContext().setNextPlayBill(true);
    }

}
