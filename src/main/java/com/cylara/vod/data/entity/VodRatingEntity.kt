/*
 * Gson maps a rating's id, type and integer rate from JSON onto an immutable value.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodRatingEntity(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("rate") val rate: Int
)
