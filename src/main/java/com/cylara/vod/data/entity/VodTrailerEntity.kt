/*
 * Holds a trailer's id, image URL and title as an immutable value.
 */
package com.cylara.vod.data.entity

/**
 * Without SerializedName, Gson reads JSON keys matching these property names.
 */
data class VodTrailerEntity(
    val id: String,
    val imageURL: String,
    val title: String
)
