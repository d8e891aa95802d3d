/*
 * Key and value pair that Gson fills from JSON; either may be null.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class TitlesDto(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null
)
