/*
 * Country id and name as Gson reads them; either may be null.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodCountryEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
