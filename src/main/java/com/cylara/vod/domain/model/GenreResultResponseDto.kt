package com.cylara.vod.domain.model

import com.google.gson.annotations.SerializedName

/**
 * contents is null, not an empty list, when the response omits the key.
 */
data class GenreResultResponseDto(
    @SerializedName("contents")
    val contents: List<GenreResultItemDto>?
)
