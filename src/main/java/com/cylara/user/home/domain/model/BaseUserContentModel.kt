/*
 * Maps a download request to a ContentModel and groups a user's content ids, bookmarks and
 * contents.
 */
package com.cylara.user.home.domain.model

import com.cylara.player.download.models.DownloadRequestModel

/**
 * A null contentId or image becomes an empty string, title passes through, and false, 0 and 10.0
 * fill the other arguments.
 */
fun DownloadRequestModel.toContentModel() = ContentModel(
    this.contentId.orEmpty(),
    this.image.orEmpty(),
    false,
    this.title,
    0,
    10.0
)

data class BaseUserContentModel(
    val contentIds: List<String>,
    val bookmarkContentIds: List<BookmarkContentIdsModel>,
    val contents: UserContentModel,
)
