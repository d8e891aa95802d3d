/*
 * Gson maps a list of content entries with optional id, title and filter data onto an immutable
 * value.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key type is stored as viewType; every field except contents may be null.
 */
data class VodListEntity(
    @SerializedName("contents") val contents: List<VodContentEntity>,
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val viewType: String?,
    @SerializedName("filters") val filters: VodFilterEntity?,
)
