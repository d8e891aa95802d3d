package com.cylara.vod.presentation.player

import app.player.Bitrate

/**
 * Applies the bitrate whose value matches the picked item to the player,
 * then runs the activity's `cancelPendingHide`. Throws
 * NoSuchElementException when no bitrate matches.
 */
class TrackSelectionListener(
    private val activity: VODPlayerActivity,
    private val bitrates: List<Bitrate>
) : (Int) -> Unit {
    override fun invoke(trackIndex: Int) {
        // Matches by Bitrate.value, not by list position; duplicate values resolve to the earliest
        // entry.
        activity.videoPlayer.setListener(bitrates.first { it.value == trackIndex })
        activity.cancelPendingHide()
    }
}
