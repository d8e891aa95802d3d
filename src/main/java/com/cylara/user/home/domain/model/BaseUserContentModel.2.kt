package com.cylara.user.home.domain.model

/**
 * Bookmarks carry a rangeTime per id, kept apart from plain contentIds.
 */
data class BaseUserContentModel(
    val contentIds: List<String>,
    val bookmarkContentIds: List<BookmarkContentIdsModel>,
    val contents: UserContentModel,
)
