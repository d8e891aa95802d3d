/*
 * Holds a producer's id and name, each read from the JSON key of the same name.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodProducerEntity(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String
)
