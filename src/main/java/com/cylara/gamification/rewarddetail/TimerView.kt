/*
 * Shows a countdown in days, hours, minutes and seconds toward endDate, or toward startDate while
 * that is still ahead, and disables its text views outside the active window. Assigning either
 * date, or attaching to a window, calls startTimer. startTimer cancels any previous ticker and
 * launches a main-thread coroutine that once a second reads remainingTime, splits it into units
 * and writes them to the views. The ticker stops itself when remainingTime reaches zero and is
 * cancelled on detach, so a reattached view restarts from the current dates.
 */
package com.cylara.gamification.rewarddetail

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.cylara.gamification.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

internal class TimerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dayView: TextView
    private val hourView: TextView
    private val minuteView: TextView
    private val secondView: TextView

    private val dayLabelView: TextView
    private val hourLabelView: TextView
    private val minuteLabelView: TextView

    private val daySeparatorView: TextView
    private val hourSeparatorView: TextView
    private val minuteSeparatorView: TextView

    /**
     * Compared with System.currentTimeMillis, so this is epoch milliseconds. Each assignment
     * restarts the ticker, so setting both dates restarts it twice and only the later ticker
     * survives.
     */
    var startDate: Long = 0
        set(value) {
            field = value
            startTimer()
        }

    var endDate: Long = 0
        set(value) {
            field = value
            startTimer()
        }

    private var tickerJob: Job? = null

    val remainingTime: Long
        get() {
            val now = System.currentTimeMillis()
            return when {
                // With startDate 10000 and endDate 70000: now 5000 gives 5000, now 20000 gives
                // 50000, and now 80000 gives 0. With both dates left at 0, the result is 0.
                now > endDate -> 0
                now < startDate -> startDate - now
                else -> endDate - now
            }
        }

    init {
        inflate(context, R.layout.view_timer, this)

        dayView = findViewById(R.id.tv_day)
        hourView = findViewById(R.id.tv_hour)
        minuteView = findViewById(R.id.tv_minute)
        secondView = findViewById(R.id.tv_second)
        dayLabelView = findViewById(R.id.tv_day_label)
        hourLabelView = findViewById(R.id.tv_hour_label)
        minuteLabelView = findViewById(R.id.tv_minute_label)
        daySeparatorView = findViewById(R.id.tv_day_separator)
        hourSeparatorView = findViewById(R.id.tv_hour_separator)
        minuteSeparatorView = findViewById(R.id.tv_minute_separator)


        // Tint and text colours from the TimerView attributes are applied only on API 23 and
        // above; older versions keep the layout's own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TimerView)
            val bgTint: ColorStateList? =
                    a.getColorStateList(R.styleable.TimerView_backgroundTint)
            val txtColor: ColorStateList? =
                    a.getColorStateList(R.styleable.TimerView_textColor)

            if (bgTint != null) {
                // The background tint colours the digit boxes and also sets the separators' text
                // colour, so the separators match the boxes.
                ViewCompat.setBackgroundTintList(dayView, bgTint)
                ViewCompat.setBackgroundTintList(hourView, bgTint)
                ViewCompat.setBackgroundTintList(minuteView, bgTint)
                ViewCompat.setBackgroundTintList(secondView, bgTint)
                daySeparatorView.setTextColor(bgTint)
                hourSeparatorView.setTextColor(bgTint)
                minuteSeparatorView.setTextColor(bgTint)
            }

            if (txtColor != null) {
                dayView.setTextColor(txtColor)
                hourView.setTextColor(txtColor)
                minuteView.setTextColor(txtColor)
                secondView.setTextColor(txtColor)
                dayLabelView.setTextColor(txtColor)
                hourLabelView.setTextColor(txtColor)
                minuteLabelView.setTextColor(txtColor)
            }
            a.recycle()
        }
    }

    private fun startTimer() {
        val now = System.currentTimeMillis()
        // The +1 makes the range exclusive at startDate, so views are enabled only while startDate
        // < now < endDate. This check runs on restart and again on every tick.
        val start = startDate + 1
        val end = endDate

        setTextViewsEnabled(start <= now && now < end)

        // Each call cancels the previous ticker before launching another, so only the newest loop
        // writes to the text views.
        tickerJob?.cancel()

        // MainScope runs on the main thread, where view updates must happen. A new scope is
        // created on each restart, and only this job is kept as a handle.
        tickerJob = MainScope().launch {
            while (isActive) {
                val tickNow = System.currentTimeMillis()
                setTextViewsEnabled(start <= tickNow && tickNow < end)
                val time = remainingTime

                // Cancelling its own job makes isActive false, so continue ends the loop once the
                // zeros are shown.
                if (time == 0L) {  // stop if no remaining time
                    updateDisplay(0, 0, 0, 0)
                    tickerJob?.cancel()
                    continue
                }
                // Each unit is the total converted, then reduced modulo the next larger unit. For
                // example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second. Days are not
                // capped.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(time) % 60
                val minutes = TimeUnit.MILLISECONDS.toMinutes(time) % 60
                val hour = TimeUnit.MILLISECONDS.toHours(time) % 24
                val days = TimeUnit.MILLISECONDS.toDays(time)
                updateDisplay(days, hour, minutes, seconds)
                delay(1000)
            }
        }
    }

    private fun updateDisplay(days: Long, hours: Long, minutes: Long, seconds: Long) {
        dayView.text = days.toString()
        hourView.text = hours.toString()
        minuteView.text = minutes.toString()
        secondView.text = seconds.toString()
    }

    /**
     * Toggling the enabled state lets colour state lists, such as the text colours set in init,
     * switch between their enabled and disabled colours.
     */
    private fun setTextViewsEnabled(enableWithWhite: Boolean) {
        dayView.isEnabled = enableWithWhite
        hourView.isEnabled = enableWithWhite
        minuteView.isEnabled = enableWithWhite
        secondView.isEnabled = enableWithWhite
        dayView.isEnabled = enableWithWhite
        hourView.isEnabled = enableWithWhite
        minuteView.isEnabled = enableWithWhite
        secondView.isEnabled = enableWithWhite
        dayLabelView.isEnabled = enableWithWhite
        hourLabelView.isEnabled = enableWithWhite
        minuteLabelView.isEnabled = enableWithWhite
        daySeparatorView.isEnabled = enableWithWhite
        hourSeparatorView.isEnabled = enableWithWhite
        minuteSeparatorView.isEnabled = enableWithWhite
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticker once the view leaves the window; onAttachedToWindow starts a new one.
        tickerJob?.cancel()
    }
}
