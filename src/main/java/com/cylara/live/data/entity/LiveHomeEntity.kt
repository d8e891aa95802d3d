/*
 * Maps one home section from JSON through Gson, with nullable content and program lists beside its
 * display order and view type.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key doesShowMore fills showMore, so renaming either side must keep that mapping.
 */
data class LiveHomeEntity(
    @SerializedName("contents")
    val contents: List<LiveContentEntity>?,
    @SerializedName("programs")
    val programs: List<LiveProgramEntity>?,
    @SerializedName("doesShowMore")
    val showMore: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("viewOrder")
    val viewOrder: Int,
    @SerializedName("viewType")
    val viewType: Int
)
