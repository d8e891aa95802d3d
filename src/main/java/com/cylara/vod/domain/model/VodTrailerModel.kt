/*
 * Trailer data made of an id, an image URL and a title, compared by all three.
 */
package com.cylara.vod.domain.model

data class VodTrailerModel(
    val id:String,
    val imageUrl:String,
    val title:String
)
