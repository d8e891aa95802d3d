/*
 * Plain value pairing a genre id with its display title.
 */
package com.cylara.vod.domain.model

data class Genres(
    val id: String,
    val title: String
)
