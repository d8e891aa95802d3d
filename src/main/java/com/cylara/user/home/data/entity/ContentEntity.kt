/*
 * Gson model of one content item. JSON key isFavorited maps to isFavorite, and every field except
 * id and isFavorite may be null.
 */
package com.cylara.user.home.data.entity

import com.google.gson.annotations.SerializedName

data class ContentEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("imageURL")
    val imageURL: String?,
    @SerializedName("isFavorited")
    val isFavorite: Boolean,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("rate")
    val rate: Double?
)
