/*
 * Carries a nullable from/to integer pair that Gson maps from JSON fields "from" and "to".
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodDateEntity(
    @SerializedName("from") val from: Int?,
    @SerializedName("to") val to: Int?,
)
