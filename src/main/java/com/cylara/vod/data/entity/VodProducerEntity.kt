/*
 * Gson maps a JSON object's id and name keys onto an immutable value.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodProducerEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
)
