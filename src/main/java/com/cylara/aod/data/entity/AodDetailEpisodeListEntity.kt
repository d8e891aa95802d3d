/*
 * Wraps a titled episode list read from the JSON keys contents and title.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodDetailEpisodeListEntity(
    @SerializedName("contents") val episodes: List<AodEpisodeEntity>,
    @SerializedName("title") val title: String,
)
