/*
 * Checks a manual recording time range and, if it passes, asks the download view model to record
 * the current item under the given label.
 */
package com.cylara.live.presentation.home

import com.google.android.material.snackbar.Snackbar
import com.cylara.live.R
import java.util.Date

class ManualRecordTimeHandler(
    private val view: LiveHomeView,
    private val label: String
) : (Date, Date) -> Unit {

    override fun invoke(startTime: Date, endTime: Date) {
        // Only hour and minute are compared, so 20:15 to 20:15 is rejected even when the dates
        // differ.
        if (startTime.hours == endTime.hours && startTime.minutes == endTime.minutes) {
            Snackbar.make(
                view.requireView(),
                view.getString(R.string.error_same_start_and_end_time),
                Snackbar.LENGTH_LONG
            ).show()
            return
        }

        // note and mid are null when the player has no current item.
        view.downloadViewModel.manualRecord(
            view.requireContext(),
            view.videoPlayer.currentItem?.note,
            startTime,
            endTime,
            label,
            view.videoPlayer.currentItem?.mid
        )
    }
}
