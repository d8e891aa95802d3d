/*
 * Gson-mapped model of one crew member with id, role, and an optional name and image.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The property imageUrl reads the JSON key imageURL.
 */
data class AodCrewEntity(
    @SerializedName("imageURL") val imageUrl: String?,
    @SerializedName("id") val id: String,
    @SerializedName("role") val role: String,
    @SerializedName("name") val name: String?
)
