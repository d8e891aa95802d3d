/*
 * Mutable id and title holder for Gson, with both fields defaulting to null.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class GenresDto(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null
)
