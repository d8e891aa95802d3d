/*
 * Gson model of filter options: a list of countries, a single date entity and plain genre strings.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodFilterEntity(
    @SerializedName("countries") val countries: List<VodCountryEntity>,
    @SerializedName("date") val date: VodDateEntity,
    @SerializedName("genres") val genres: List<String>
)
