/*
 * Handles a record menu choice: it hides the controls, picks a title, and opens the manual or
 * weekday dialog, passing the chosen times to the matching handler.
 */
package com.cylara.live.presentation.home

import com.cylara.live.R
import ui.weekday.RecordDialogs

class RecordOptionClickHandler(
    private val view: LiveHomeView
) : (Int) -> Unit {

    override fun invoke(optionId: Int) {
        view.scheduleControlsHide()
        val title = view.videoPlayer.currentItem?.description
        // Falls back to the record_live_label string when the description is null or empty.
        val contentTitle = if (title.isNullOrEmpty()) {
            view.getString(R.string.record_live_label)
        } else {
            title
        }

        // Any other option id does nothing more than hide the controls.
        when (optionId) {
            com.cylara.player.R.id.record_manual -> {
                RecordDialogs.showRecordDialog(
                    view.requireContext(),
                    { start, end -> ManualRecordTimeHandler(view, contentTitle)(start!!, end!!) }
                )
            }

            com.cylara.player.R.id.record_scheduled -> {
                RecordDialogs.showWeekDayDialog(
                    view.requireContext(),
                    { start, end, days -> ScheduledRecordTimeHandler(view, contentTitle)(start!!, end!!, days.orEmpty()) }
                )
            }
        }
    }
}
