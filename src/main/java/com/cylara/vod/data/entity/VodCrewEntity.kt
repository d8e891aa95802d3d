/*
 * Converts a Gson-deserialized crew record, read from the icon, id, role and title JSON keys, into
 * a domain Crew, replacing null values with empty strings.
 */
package com.cylara.vod.data.entity

import com.cylara.vod.domain.model.Crew
import com.google.gson.annotations.SerializedName

fun VodCrewEntity.toCrew() = Crew(
    imageUrl ?: "",
    id ?: "",
    role ?: "",
    name ?: ""
)

data class VodCrewEntity(
    @SerializedName("icon") val imageUrl: String? = null,
    @SerializedName("id") val id: String = "",
    @SerializedName("role") val role: String = "",
    @SerializedName("title") val name: String? = null,
)
