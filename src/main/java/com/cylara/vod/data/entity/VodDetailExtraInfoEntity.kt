/*
 * Gson model for one key/value string pair of extra detail info.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodDetailExtraInfoEntity(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
