/*
 * Holds content IDs, bookmark entries and user contents; copy() shares the same mutable contentIds
 * list between instances.
 */
package com.cylara.live.domain.model

data class BaseUserContentModel(
    val contentIds: MutableList<String>,
    val bookmarkContentIds: List<BookmarkContentIdsModel>,
    val contents: UserContentModel,
)
