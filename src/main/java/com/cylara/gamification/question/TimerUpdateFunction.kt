/*
 * Exposes the fragment's updateTimerText as a function taking a seconds count.
 */
package com.cylara.gamification.question

class TimerUpdateFunction(private val fragment: QuestionFragment) : (Int) -> Unit {
    override fun invoke(seconds: Int) = fragment.updateTimerText(seconds)
}
