/*
 * Wraps a JSON contents array as a list of LiveContentEntity items.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class LiveListEntity(
    @SerializedName("contents")
    val contents: List<LiveContentEntity>,
)
