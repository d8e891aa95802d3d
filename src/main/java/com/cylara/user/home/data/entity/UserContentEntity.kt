/*
 * Gson model of a titled, typed section of ContentEntity items, read from the same JSON keys as
 * PlaylistResultEntity.
 */
package com.cylara.user.home.data.entity

import com.google.gson.annotations.SerializedName

/**
 * doesShowMore maps to showMore.
 */
data class UserContentEntity(
    @SerializedName("contents") val contents: List<ContentEntity>,
    @SerializedName("doesShowMore") val showMore: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("viewType") val viewType: Int
)
