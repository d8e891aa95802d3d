/*
 * Gson-mapped model of a from-to integer range, either end nullable.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodDateEntity(
        @SerializedName("from") val from: Int?,
        @SerializedName("to") val to: Int?
)
