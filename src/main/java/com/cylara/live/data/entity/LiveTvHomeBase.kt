/*
 * Top-level response whose sections list Gson fills from the JSON sections array.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class LiveTvHomeBase (
    @SerializedName("sections") val sections: List<LiveTvHome>
)
