/*
 * Holds one text key/value pair from the detail payload's extraInfo list.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodDetailExtraInfoEntity(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
)
