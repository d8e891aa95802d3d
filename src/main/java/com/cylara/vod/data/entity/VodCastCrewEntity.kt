/*
 * Gson-mapped row of VOD contents with its id, title, view type and show-more flag, where every
 * field may be null.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodCastCrewEntity(
    @SerializedName("contents") val contents: List<VodContentEntity>?,
    @SerializedName("doesShowMore") val showMore: Boolean?,
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("viewType") val viewType: Int?
)
