/*
 * Maps a DownloadModelDto to a PlayModel tied to a content ID given at construction. A missing
 * authorization flag becomes false, a missing product ID becomes empty and a missing product list
 * becomes an empty array. The other fields pass through unchanged, and the extension builds and
 * applies the mapper in one call.
 */
package com.cylara.player.data.remote

import com.cylara.player.domain.model.DownloadModelDto
import com.cylara.player.domain.model.PlayModel

internal class DownloadModelToPlayModel constructor(private val contentID: String) :
    (DownloadModelDto) -> PlayModel {
    override fun invoke(it: DownloadModelDto): PlayModel {
        return PlayModel(
            isAuthorized = it.isAuthorized ?: false,
            playUrl = it.downloadUrl,
            title = it.title,
            productID = it.productID.orEmpty(),
            availableProducts = it.availableProducts?.toTypedArray() ?: arrayOf(),
            contentID = contentID,
            message = it.message,

            )
    }
}

/** The download details as a playable model of this content. */
internal fun DownloadModelDto.toPlayModel(contentID: String): PlayModel = DownloadModelToPlayModel(contentID)(this)
