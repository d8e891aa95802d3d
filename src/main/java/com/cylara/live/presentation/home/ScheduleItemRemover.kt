/*
 * Finds the item whose value matches the chosen one, passes it to the player's setListener, and
 * schedules the controls to hide.
 */
package com.cylara.live.presentation.home

import app.player.Bitrate

class ScheduleItemRemover(
    private val view: LiveHomeView,
    private val items: List<Bitrate>
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        val controls = view.videoPlayer
        // first throws NoSuchElementException when no item has that value.
        val selected = items.first { it.value == value }
        controls.setListener(selected)
        view.scheduleControlsHide()
    }
}
