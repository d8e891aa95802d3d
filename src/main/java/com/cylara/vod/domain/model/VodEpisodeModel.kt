/*
 * Describes one episode, with a mutable download state attached after construction.
 */
package com.cylara.vod.domain.model

import com.cylara.player.download.ContentStateDownload

data class VodEpisodeModel(
    val duration: Int,
    val id: String,
    val name: String,
    val publishDate: String,
    val type: Int,
    val mediaId: String,
    val isDownloadable: Boolean,
    val imageUrl: String = ""
) {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; null
     * until set.
     */
    var contentStateDownload: ContentStateDownload? = null

}
