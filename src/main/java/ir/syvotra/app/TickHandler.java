/*
 * Handler that drives a CountdownTimer on the given looper and decides, on each message, whether
 * to fire the final tick or schedule the next message. The regular-tick path requires the timer to
 * be a VideoBackTimer and marks that timer's activity as running a timer.
 */
package ir.syvotra.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

public final class TickHandler extends Handler {
    public final CountdownTimer timer;

    public TickHandler(CountdownTimer timer, Looper looper) {
        super(looper);
        this.timer = timer;
    }

    @Override
    public final void handleMessage(Message msg) {
        CountdownTimer timer = this.timer;
        // All timer fields are read while holding the timer's lock.
        synchronized (timer) {
            timer.getClass();
            timer = this.timer;
            // The deadline is on the elapsedRealtime clock, so this is the time remaining.
            long millisLeft = timer.deadlineMillis - SystemClock.elapsedRealtime();
            String message;
            // Once the deadline is reached, onTick runs and nothing is rescheduled here. With less
            // than one tick left, for example 400 ms against 1000 ms ticks, message 1 is re-posted
            // for exactly 400 ms.
            if (millisLeft <= 0) {
                timer.onTick();
            } else if (millisLeft < timer.tickMillis) {
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                ((VideoBackTimer) this.timer).activity.isActiveTimer = true;
                message = "onTick:" + millisLeft;
                Logger.writeLog(false, Log.DEBUG, Logger.buildTag("SyvotraAdActivity"), message, null);
                // The delay to the next tick is one tickMillis after handling began, minus the
                // time already spent. If that delay is negative, whole ticks are added until it is
                // not.
                for (millisLeft = (lastTickStart + timer.tickMillis) - SystemClock.elapsedRealtime(); millisLeft < 0; millisLeft += timer.tickMillis) {
                }
                // The next message is posted only while running is false.
                if (!timer.running) {
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                }
            }
        }
    }
}
