/*
 * Gson shape of the bookmark, favorite and playlist list responses: plain ids, bookmark entries
 * with rangeTime, and contents.
 */
package com.cylara.user.home.data.entity

import com.google.gson.annotations.SerializedName

data class BaseUserContentEntity(
    @SerializedName("contentIds")
    val ids: List<String>?,
    @SerializedName("bookmarkContentIds")
    val bookmarkContentIds: List<BookmarkContentIdsEntity>?,
    @SerializedName("contents")
    val contents: UserContentEntity
)
