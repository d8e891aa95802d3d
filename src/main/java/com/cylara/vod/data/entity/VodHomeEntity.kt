/*
 * Gson maps a titled group of content entries, plus its ordering and view-type fields, onto an
 * immutable value.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key doesShowMore becomes showMore; Gson can still leave these non-null fields null when
 * keys are absent.
 */
data class VodHomeEntity(
    @SerializedName("contents") val contents: List<VodContentEntity>,
    @SerializedName("doesShowMore") val showMore: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("viewOrder") val viewOrder: Int,
    @SerializedName("viewType") val viewType: Int,
    @SerializedName("type") val type: String,
)
