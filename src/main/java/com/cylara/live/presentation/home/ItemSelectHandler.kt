/*
 * Passes the entry at the chosen index to the player's setDataSource, then schedules the controls
 * to hide.
 */
package com.cylara.live.presentation.home

class ItemSelectHandler(
    private val view: LiveHomeView,
    private val items: Array<String>
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // An index outside items throws.
        view.videoPlayer.setDataSource(items[index])
        view.scheduleControlsHide()
    }
}
