/*
 * Gson-mapped page of clips, with the JSON key counttotal read into totalCount.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class ClipBase(
    @SerializedName("counttotal") val totalCount: Int,
    @SerializedName("clips") val clips: List<ClipEntity>
)
