/*
 * Gson maps a selected country, date and genre list onto an immutable value.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Property names drop the JSON selected prefix; countries holds one string, not a list.
 */
data class VodSelectedFilterEntity(
    @SerializedName("selectedCountry") val countries: String,
    @SerializedName("selectedDate") val date: VodDateEntity,
    @SerializedName("selectedGenres") val genres: List<String>,
)
