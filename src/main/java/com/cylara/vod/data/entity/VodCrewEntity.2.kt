package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Keys "icon" and "title" fill imageUrl and name; every parameter has a default, so absent keys
 * keep them.
 */
data class VodCrewEntity(
    @SerializedName("icon") val imageUrl: String? = null,
    @SerializedName("id") val id: String = "",
    @SerializedName("role") val role: String = "",
    @SerializedName("title") val name: String? = null,
)
