package com.cylara.vod.presentation.player

/**
 * Passes the picked option string to the player's `setPlaylistSource`,
 * then runs the activity's `cancelPendingHide`.
 */
class OptionSelectionListener(
    private val activity: VODPlayerActivity,
    private val options: Array<out Any?>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException, so the pending hide is not
        // cancelled.
        activity.videoPlayer.setPlaylistSource((options as Array<String>)[index])
        activity.cancelPendingHide()
    }
}
