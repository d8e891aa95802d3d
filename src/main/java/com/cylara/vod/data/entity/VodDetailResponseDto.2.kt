package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without calling its constructor, so the null defaults are not applied and
 * contents may be null when missing.
 */
data class VodDetailResponseDto(
    @SerializedName("root_content")
    var rootID: String? = null,

    @SerializedName("root_type")
    var rootType: String? = null,

    @SerializedName("season_count")
    var seasonCount: Int? = null,

    @SerializedName("contents")
    var contents: List<ContentDto>,

    @SerializedName("next")
    var next: Int?,

    @SerializedName("current")
    var current: Int?,

    @SerializedName("count")
    var count: Int?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("copyrighted")
    var copyrighted: Boolean?
)
