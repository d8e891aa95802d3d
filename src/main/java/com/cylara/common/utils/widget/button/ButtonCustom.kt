/*
 * Turns a button into a debounced one: an allowed click runs the caller's listener, then blocks
 * clicks while a CountDownHelper counts down and shows the remaining time after the caption. The
 * helper calls back through onTick and onCountDownFinished, which rewrite the text and reopen
 * clicks. Blocked clicks go to notAllowedClickListener instead.
 */
package com.cylara.common.utils.widget.button

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import android.util.AttributeSet
import android.view.View
import com.cylara.common.utils.widget.common.CountDownHelper
import com.cylara.common.utils.FontFace

class ButtonCustom : AppCompatButton, CountDownHelper.CountDownCallback {

    /**
     * Gets the remaining milliseconds and the last formatted time when a blocked click happens.
     */
    var notAllowedClickListener : ((remaningTime : Long, remaningTimeFormatted : String) -> Any)? = null
    var isDebouncingEnable : Boolean = false
    /**
     * Plain caption saved at countdown start, so the time suffix can be stripped later.
     */
    var buttonCaption : String = ""
    var isClickAllowed : Boolean = true
    var remainingFormatted = ""

    val countDownHelper : CountDownHelper

    constructor(context: Context) : super(context) {
        countDownHelper = CountDownHelper()
        countDownHelper.setCallback(this)
        init()
    }

    private fun init() {
        typeface = FontFace.getInstance(context)?.normal
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        countDownHelper = CountDownHelper()
        countDownHelper.setCallback(this)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        countDownHelper = CountDownHelper()
        countDownHelper.setCallback(this)
        init()
    }

    fun enableDebouncing(totalTimeMs: Int) {
        enableDebouncing(totalTimeMs.toLong())
    }

    /**
     * Zero or less turns debouncing off, and any call also stops a running countdown and reopens
     * clicks.
     */
    fun enableDebouncing(totalTimeMs: Long) {
        this.isDebouncingEnable = totalTimeMs > 0
        countDownHelper?.totalTimeMs = totalTimeMs
        stopCountDownTimer()
    }

    fun getTotalTime() : Long {
        return countDownHelper.totalTimeMs
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        // The wrapper is installed even for a null listener, so a click still starts the countdown
        // when debouncing is on.
        super.setOnClickListener { view: View ->
            if (isClickAllowed) {
                onClickListener?.onClick(view)
                if (isDebouncingEnable) {
                    startCountDownTimer()
                }
            } else {
                notAllowedClickListener?.invoke(
                    countDownHelper.currentTime,
                    remainingFormatted
                )
            }
        }
    }

    fun startCountDownTimer() {
        // The caption is read from the current text, so the plain caption must be showing; the
        // click path only gets here while clicks are allowed.
        buttonCaption = text.toString()
        isClickAllowed = false
        countDownHelper?.startTimer()
        // Shows the full time at once, for example 90000 ms gives "(01:30)", because the first
        // tick comes one interval later.
        remainingFormatted = countDownHelper.formatTotalTime()
        text = "$buttonCaption ($remainingFormatted)"
    }

    fun stopCountDownTimer() {
        countDownHelper?.stopTimer()
        isClickAllowed = true
        // A blank caption means no countdown has run yet, so the text is left untouched.
        if (buttonCaption.isNotBlank())
            text = buttonCaption
    }

    override fun onCountDownFinished() {
        isClickAllowed = true
        text = buttonCaption
    }

    override fun onTick(remaining: Long, formatted: String) {
        text = "$buttonCaption ($formatted)"
        remainingFormatted = formatted
    }
}
