/*
 * Gson-mapped genre result item; every field is nullable, so missing JSON keys arrive as null and
 * the mapper substitutes defaults.
 */
package com.cylara.vod.domain.model

import com.google.gson.annotations.SerializedName

data class GenreResultItemDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageURL")
    val imageURL: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rate")
    val rate: Double?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("vodType")
    val vodType: Int?
)
