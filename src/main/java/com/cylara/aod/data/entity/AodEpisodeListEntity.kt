/*
 * Wraps the episode list that Gson reads from the JSON key episodes.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodEpisodeListEntity(
    @SerializedName("episodes")
    val episodes: List<AodEpisodeEntity>
)
