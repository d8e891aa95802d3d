/*
 * Gson shape of one search result item, read by JSON key. All fields but id and isLenzCutContent
 * may be null, and the repository replaces those nulls with defaults.
 */
package com.cylara.search.data.entity

import com.google.gson.annotations.SerializedName

data class SearchContentEntity(
    @SerializedName("id") val id: String,
    @SerializedName("channelNo") val channelNo: String?,
    @SerializedName("imageURL") val imageURL: String?,
    @SerializedName("isFavorited") val isFavorite: Boolean?,
    @SerializedName("name") val name: String?,
    @SerializedName("rate") val rate: Double?,
    @SerializedName("type") val type: Int?,
    @SerializedName("beginJalaliTime") val beginJalaliTime: String?,
    @SerializedName("channelId") val channelId: String?,
    @SerializedName("mediaId") val mediaId: String?,
    @SerializedName("isLenzCutContent") val isLenzCutContent: Boolean = false
)
