/*
 * Gson model for a titled list of episodes, read from the JSON keys contents and title.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodDetailEpisodeListEntity(
    @SerializedName("contents") val episodes: List<VodEpisodeEntity>,
    @SerializedName("title") val title : String
)
