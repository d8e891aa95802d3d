/*
 * Passes the entry at the chosen index to setPlaylistSource instead of setDataSource, then
 * schedules the controls to hide.
 */
package com.cylara.live.presentation.home

class ItemSelectHandlerAlt(
    private val view: LiveHomeView,
    private val items: Array<String>
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        view.videoPlayer.setPlaylistSource(items[index])
        view.scheduleControlsHide()
    }
}
