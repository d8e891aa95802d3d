/*
 * Holds one genre entry's nullable fields, copied one-to-one from its Gson DTO.
 */
package com.cylara.vod.data.entity

data class GenreItem(
    val id: String?,
    val image: String?,
    val viewType: String?,
    val vodType: String?,
    val name: String?,
    val iconURL: String?
)
