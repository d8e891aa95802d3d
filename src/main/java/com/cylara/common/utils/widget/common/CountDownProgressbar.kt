/*
 * Progress bar that fills as a CountDownHelper runs down. Each constructor routes the helper's
 * percentages to setProgress, and the other methods pass the total time, the tick callback and
 * start and stop through to the helper.
 */
package com.cylara.common.utils.widget.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class CountDownProgressbar : ProgressBar {

    val countDownHelper : CountDownHelper

    constructor(context: Context) : super(context) {
        countDownHelper = CountDownHelper()
        countDownHelper.setProgressCallback(object : CountDownHelper.CountDownProgressCallback{
            override fun setProgressPercentage(progress: Int) {
                // Percentages run 0 to 100, which fits ProgressBar's default max of 100.
                setProgress(progress)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        countDownHelper = CountDownHelper()
        countDownHelper.setProgressCallback(object : CountDownHelper.CountDownProgressCallback{
            override fun setProgressPercentage(progress: Int) {
                setProgress(progress)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        countDownHelper = CountDownHelper()
        countDownHelper.setProgressCallback(object : CountDownHelper.CountDownProgressCallback{
            override fun setProgressPercentage(progress: Int) {
                setProgress(progress)
            }
        })
    }

    /**
     * Must be set before startTimer, since the helper calls this callback on every tick and at the
     * end.
     */
    fun setCallback(callback: CountDownHelper.CountDownCallback) {
        countDownHelper.setCallback(callback)
    }

    /**
     * Only read when startTimer runs, so set it before starting.
     */
    fun setRemaningTime(totalTimeMs: Long) {
        countDownHelper.totalTimeMs = totalTimeMs
    }

    fun startTimer() {
        countDownHelper?.startTimer()
    }

    fun stopTimer() {
        countDownHelper?.stopTimer()
    }
}
