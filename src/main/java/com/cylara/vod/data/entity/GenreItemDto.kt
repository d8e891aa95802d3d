/*
 * Gson fills these DTOs from genre JSON, and the extension functions copy them into domain types.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class GenreItemDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageURL")
    val image: String?,
    @SerializedName("type")
    val viewType: String?,
    @SerializedName("vodType")
    val vodType: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("iconURL")
    val iconURL: String?
)

fun GenreItemDto.toGenreItem() = GenreItem(
    id,
    image,
    viewType,
    vodType,
    name,
    iconURL
)

/**
 * A missing contents array becomes an empty list, so content is never null.
 */
fun GenresResponseDto.toGenresResponse() = GenresResponse(
    content = content?.map { it.toGenreItem() } ?: emptyList()
)
