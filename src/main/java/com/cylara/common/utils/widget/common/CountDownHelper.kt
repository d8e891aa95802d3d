/*
 * Runs a countdown on a Handler, one step per second. startTimer replaces any old timer with a new
 * MyCountDownTimer, which starts posting its Runnable as soon as it is built. Each step lowers
 * currentTime, reports a percentage to the optional progress callback and calls the required
 * callback's onTick. When time reaches zero, onCountDownFinished is called and no more steps are
 * posted.
 */
package com.cylara.common.utils.widget.common

import android.os.Handler
import com.cylara.common.utils.AppUtils

class CountDownHelper {

    private lateinit var callback: CountDownCallback
    private var progressCallback: CountDownProgressCallback? = null
    var totalTimeMs: Long = 0

    private lateinit var mCountDownTimer: MyCountDownTimer

    fun setCallback(callback: CountDownCallback) {
        this.callback = callback
    }

    fun setProgressCallback(progressCallback: CountDownProgressCallback) {
        this.progressCallback = progressCallback
    }

    /**
     * Minutes wrap at 60 and hours are dropped: 3725000 ms gives 3725 s, so 05 seconds and 62 % 60
     * = 02 minutes, "02:05", before the digits go through localizeDigits.
     */
    fun formatRemainingTime(millis: Long): String {

        val seconds = millis / 1000
        val remSec = seconds % 60
        val remMin = (millis / (1000 * 60)) % 60

        val remainingTime = String.format("%02d:%02d", remMin, remSec)
        return AppUtils.localizeDigits(remainingTime)
    }

    fun formatTotalTime(): String {
        return formatRemainingTime(totalTimeMs)
    }

    val currentTime: Long
        get() = mCountDownTimer.currentTime

    fun startTimer() {
        stopTimer()
        // Reads totalTimeMs only here, so changing it later has no effect until the next start.
        mCountDownTimer = MyCountDownTimer(totalTimeMs, 1000L)
        mCountDownTimer.start()
    }

    fun stopTimer() {
        if (this::mCountDownTimer.isInitialized) {
            mCountDownTimer.stop()
        }
    }

    interface CountDownProgressCallback {
        fun setProgressPercentage(progress: Int)
    }

    interface CountDownCallback {
        fun onCountDownFinished()
        fun onTick(remaining: Long, formatted: String)
    }


    inner class MyCountDownTimer
        /**
         * @param pMillisInFuture    The total countdown time in millis.
         * @param countDownInterval  The interval in millis between two ticks.
         */
        (val pMillisInFuture: Long, private val countDownInterval: Long) {

        lateinit var counter: Runnable
        // The no-argument Handler binds to the looper of the thread that builds the timer, so
        // ticks and callbacks run there.
        val handler = Handler()
        var currentTime: Long = pMillisInFuture
            private set
        private var running: Boolean = false

        init {
            initialize()
        }

        private fun initialize() {
            var increment = 0

            // Reports 0 as soon as the timer is built, before any tick.
            progressCallback?.setProgressPercentage(increment)

            counter = object : Runnable {

                override fun run() {

                    try {

                        if (running) {
                            // With 5000 ms the tick at 5 s leaves 0 and still calls onTick with
                            // "00:00", so finished fires one interval later, at 6 s.
                            if (currentTime <= 0) {
                                increment++
                                progressCallback?.setProgressPercentage(100)
                                callback.onCountDownFinished()
                            }
                            else {
                                increment++
                                currentTime -= countDownInterval
                                val percentage =
                                    (increment * 100 / (pMillisInFuture / 1000).coerceAtLeast(1L)).toInt()
                                progressCallback?.setProgressPercentage(percentage)
                                handler.postDelayed(this, countDownInterval)
                                callback.onTick(currentTime, formatRemainingTime(currentTime))
                            }
                        } else {
                            // Before start the Runnable keeps reposting itself, so the first
                            // counted tick comes at the first poll after running turns true.
                            handler.postDelayed(this, countDownInterval)
                        }
                    }
                    catch (e : Exception) {
                        handler.removeCallbacksAndMessages(null)
                        e.printStackTrace()
                    }
                }
            }

            handler.postDelayed(counter, countDownInterval)

        }

        fun start() {
            running = true
        }

        fun stop() {
            // Removes every pending post of this timer's own handler, so a stopped timer never
            // ticks again.
            handler.removeCallbacksAndMessages(null)
            running = false
        }
    }
}
