/*
 * Gson-mapped model of one person's detail record, including a list of award strings.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The property imageUrl reads the JSON key imageURL, and only id and awards are non-null.
 */
data class AodCrewDetailEntity(
        @SerializedName("birthday") val birthday: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("id") val id: String,
        @SerializedName("imageURL") val imageUrl: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("awards") val awards: List<String>
)
