/*
 * Domain genre list, which toGenresResponse always fills, possibly with an empty list.
 */
package com.cylara.vod.data.entity

data class GenresResponse(
    val content: List<GenreItem>
)
