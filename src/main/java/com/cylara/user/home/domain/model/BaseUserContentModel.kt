package com.cylara.user.home.domain.model

import com.cylara.player.download.models.DownloadRequestModel

/**
 * Null id and image become empty strings; every value except title is a constant, not read from
 * the download.
 */
fun DownloadRequestModel.toContentModel() = ContentModel(
    this.contentId.orEmpty(),
    this.image.orEmpty(),
    false,
    this.title,
    0,
    10.0
)
