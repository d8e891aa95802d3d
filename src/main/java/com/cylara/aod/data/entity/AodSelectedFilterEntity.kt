/*
 * Holds a selected country, date and genre list; Gson maps each selected-prefixed JSON key onto
 * these properties.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodSelectedFilterEntity(
    @SerializedName("selectedCountry")
    val countries: String,
    @SerializedName("selectedDate")
    val date: AodDateEntity,
    @SerializedName("selectedGenres")
    val genres: List<String>
)
