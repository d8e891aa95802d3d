/*
 * Gson-mapped model of a titled section carrying a list of content entries.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only showMore differs from its JSON key, which is doesShowMore.
 */
data class AodCastCrewEntity(
    @SerializedName("contents") val contents: List<AodContentEntity>,
    @SerializedName("doesShowMore") val showMore: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("viewType") val viewType: Int
)
