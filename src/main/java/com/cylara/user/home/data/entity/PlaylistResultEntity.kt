/*
 * Gson model of a titled, typed section holding PlaylistEntity items.
 */
package com.cylara.user.home.data.entity

import com.google.gson.annotations.SerializedName

/**
 * JSON key doesShowMore fills showMore; other keys match property names.
 */
data class PlaylistResultEntity(
    @SerializedName("contents") val contents: List<PlaylistEntity>,
    @SerializedName("doesShowMore") val showMore: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("viewType") val viewType: Int
)
