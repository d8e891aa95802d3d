/*
 * Gson model of a titled list whose contents field is nullable, so callers must handle a missing
 * list.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodDetailListEntity(
    @SerializedName("contents") val contents: List<VodContentEntity>?,
    @SerializedName("title") val title: String
)
