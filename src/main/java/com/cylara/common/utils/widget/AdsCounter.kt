/*
 * Counts a seconds value down on the calling thread's looper. It reports each remaining value to
 * onTick and calls onFinish once the value reaches zero or below. start posts a runnable that
 * reschedules itself, and stop sets a flag and clears that handler's queue.
 */
package com.cylara.common.utils.widget

import android.os.Handler

abstract class AdsCounter(
    protected var secoundsInFuture: Long,
    protected val countDownInterval: Long = 1
) {

    private var stoped = false

    private var currentHandler: Handler? = null


    fun start() {
        stoped = false
        val handler = Handler()
        currentHandler = handler
        handler.post(object : Runnable {
            override fun run() {
                // With 3 seconds and an interval of 1, this ticks 3, 2 and 1, then finishes one
                // interval later.
                if (secoundsInFuture <= 0) {
                    if (stoped) {
                        return
                    }
                    onFinish()
                } else {
                    val ms = secoundsInFuture
                    if (stoped) {
                        return
                    }
                    onTick(ms)
                    // The field itself shrinks, so a start after stop resumes from the remaining
                    // time.
                    secoundsInFuture -= countDownInterval
                    // interval is given in seconds, the handler wants milliseconds
                    handler.postDelayed(this, countDownInterval * 1000)
                }
            }
        })
    }


    fun stop() {
        // Any already posted run is removed, so no further callback fires.
        stoped = true
        currentHandler?.removeCallbacksAndMessages(null)
    }


    open fun onTick(sec: Long) {}
    abstract fun onFinish()
}
