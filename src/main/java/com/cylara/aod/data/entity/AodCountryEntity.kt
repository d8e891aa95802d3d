/*
 * Gson-mapped model pairing a country id with its name, both nullable.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodCountryEntity(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?
)
