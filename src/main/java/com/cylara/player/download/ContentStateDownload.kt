/*
 * Represents the state of one download as shown to observers; every subclass passes its own id up
 * as contentId, so callers can read the id without matching the subtype.
 */
package com.cylara.player.download

sealed class ContentStateDownload(val contentId: String) {
    data class Removed(val id: String) : ContentStateDownload(id)
    data class Complete(val id: String) : ContentStateDownload(id)
    data class STOP(val id: String) : ContentStateDownload(id)
    data class Error(val id: String, val message: String = "") : ContentStateDownload(id)
    /**
     * percent and downloadedSize are filled from the download manager's percentDownloaded and
     * bytesDownloaded.
     */
    data class Downloading(
        val id: String,
        val percent: Float,
        val downloadedSize: Long,
    ) : ContentStateDownload(id)
}
