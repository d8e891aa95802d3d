/*
 * Gson model pairing a content id with its integer rangeTime inside bookmarkContentIds.
 */
package com.cylara.user.home.data.entity

import com.google.gson.annotations.SerializedName

data class BookmarkContentIdsEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("rangeTime")
    val rangeTime: Int
)
