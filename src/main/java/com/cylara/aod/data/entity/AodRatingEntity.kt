/*
 * Holds a rating's id, type and an integer rate, each read by Gson from the matching JSON key.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodRatingEntity(
    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("rate")
    val rate: Int
)
