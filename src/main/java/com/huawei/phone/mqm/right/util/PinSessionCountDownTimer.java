package com.huawei.phone.mqm.right.util;

import android.os.CountDownTimer;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;

/**
 * While the timer runs no pin code input is needed; when it finishes,
 * pin code input is required again
 */
public class PinSessionCountDownTimer extends CountDownTimer {

    private static final String TAG = "PinSessionCountDownTimer";

    public PinSessionCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        DebugLog.info(TAG, "onTick:" + System.currentTimeMillis());
        // Each tick clears the flag again, so it stays false for as long as the timer runs.
        App.getContext().setNeedInputPinCode(false);
    }

    @Override
    public void onFinish() {
        DebugLog.info(TAG, "onFinish:" + System.currentTimeMillis());
        // cancel() does not call onFinish, so a cancelled timer leaves the flag false.
        App.getContext().setNeedInputPinCode(true);
    }
}
