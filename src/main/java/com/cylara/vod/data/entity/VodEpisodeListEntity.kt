/*
 * Gson wrapper that unpacks the episodes array into VodEpisodeEntity objects.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodEpisodeListEntity(
    @SerializedName("episodes") val episodes: List<VodEpisodeEntity>
)
