/*
 * Gson reads the JSON contents array here, and it may be null.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class GenresResponseDto(
    @SerializedName("contents")
    val content: List<GenreItemDto>?
)
