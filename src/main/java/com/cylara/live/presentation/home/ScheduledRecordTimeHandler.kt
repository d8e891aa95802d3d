/*
 * Checks a weekly recording request and, if it passes, asks the download view model to schedule it
 * for the current item under the given label.
 */
package com.cylara.live.presentation.home

import com.google.android.material.snackbar.Snackbar
import com.cylara.live.R
import java.util.Date

class ScheduledRecordTimeHandler(
    private val view: LiveHomeView,
    private val label: String
) : (Date, Date, String) -> Unit {

    override fun invoke(startTime: Date, endTime: Date, weekDays: String) {
        // Only hour and minute decide equality, so 08:00 to 08:00 is rejected, and this check runs
        // before the weekday check.
        if (startTime.hours == endTime.hours && startTime.minutes == endTime.minutes) {
            Snackbar.make(
                view.requireView(),
                view.getString(R.string.error_same_start_and_end_time),
                Snackbar.LENGTH_LONG
            ).show()
            return
        }

        // An empty weekday string, including one made from a null dialog selection, stops the
        // request with a message.
        if (weekDays.isEmpty()) {
            Snackbar.make(
                view.requireView(),
                view.getString(R.string.didnt_choose_anyday),
                Snackbar.LENGTH_LONG
            ).show()
            return
        }

        // The label comes before the times here, unlike in manualRecord.
        view.downloadViewModel.scheduleRecord(
            view.requireContext(),
            view.videoPlayer.currentItem?.note,
            label,
            startTime,
            endTime,
            weekDays,
            view.videoPlayer.currentItem?.mid
        )
    }
}
