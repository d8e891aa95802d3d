/*
 * Gson model of a live content item: optional image URLs, an ID, rating, type and name. imageURL
 * and imageUrl read separate JSON keys because Gson matches names case-sensitively.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class LiveContentEntity(
    @SerializedName("imageURL")
    val imageURL: String?,

    @SerializedName("iconURL")
    val iconURL: String?,

    @SerializedName("imageUrl")
    val imageUrl: String?,

    @SerializedName("bigImage")
    val bigImage: String?,

    @SerializedName("id")
    val id: String,

    @SerializedName("rate")
    val rate: Double = 0.0,

    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("name")
    val name: String?
)
