/*
 * Mutable Gson holder for three image strings, each defaulting to null.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class PicturesDto(
    @SerializedName("poster")
    var poster: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("background")
    var background: String? = null
)
