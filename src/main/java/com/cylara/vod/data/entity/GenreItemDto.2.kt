package com.cylara.vod.data.entity

fun GenreItemDto.toGenreItem() = GenreItem(
    id,
    image,
    viewType,
    vodType,
    name,
    iconURL
)

/**
 * A null content list maps to an empty list, never null.
 */
fun GenresResponseDto.toGenresResponse() = GenresResponse(
    content = content?.map { it.toGenreItem() } ?: emptyList()
)
