/*
 * Gson-mapped banner record; the JSON key "banner" fills the type property.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("id") val id: String,
    @SerializedName("image") val image: String,
    @SerializedName("banner") val type: Int
)
