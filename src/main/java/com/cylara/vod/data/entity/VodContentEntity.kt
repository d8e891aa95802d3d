package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * One content item of a VOD row or list; live items also carry their programme times.
 */
data class VodContentEntity(
    @SerializedName("externalURL") val externalURL: String?,
    @SerializedName("imageURL") val imageURL: String?,
    @SerializedName("bigImage") val bigImage: String?,
    @SerializedName("iconURL") val iconUrl: String?,
    @SerializedName("id") val id: String,
    @SerializedName("rate") val rate: Double?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("contentId") val contentId: String?,
    @SerializedName("startAt") val startAt: String?,
    @SerializedName("endAt") val endAt: String?,
    @SerializedName("plusDay") val plusDay: Int?,
    @SerializedName("targetUrl") val targetUrl: String?
)
