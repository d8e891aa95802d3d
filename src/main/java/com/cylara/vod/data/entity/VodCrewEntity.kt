package com.cylara.vod.data.entity

import com.cylara.vod.domain.model.Crew

/**
 * Each missing crew field becomes an empty string.
 */
fun VodCrewEntity.toCrew() = Crew(
    imageUrl ?: "",
    id ?: "",
    role ?: "",
    name ?: ""
)
