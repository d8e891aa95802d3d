/*
 * Gson-mapped model of one content item, where every field except id is nullable.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The property iconUrl reads the JSON key iconURL, while imageURL keeps the key's own spelling.
 */
data class AodContentEntity(
        @SerializedName("imageURL") val imageURL: String?,
        @SerializedName("bigImage") val bigImage: String?,
        @SerializedName("iconURL") val iconUrl: String?,
        @SerializedName("id") val id: String,
        @SerializedName("rate") val rate: Double?,
        @SerializedName("name") val name: String?,
        @SerializedName("description") val description: String?
)
