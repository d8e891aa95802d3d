/*
 * Groups the filter options parsed by Gson: a list of countries, one date entity and plain genre
 * strings.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodFilterEntity(
    @SerializedName("countries")
    val countries: List<AodCountryEntity>,

    @SerializedName("date")
    val date: AodDateEntity,

    @SerializedName("genres")
    val genres: List<String>
)
