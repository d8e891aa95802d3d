/*
 * Wraps a titled list whose contents may be absent; the detail payload uses it for both related
 * contents and seasons.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodDetailListEntity(
    @SerializedName("contents") val contents: List<AodContentEntity>?,
    @SerializedName("title") val title: String,
)
