/*
 * Wraps a JSON programs array as a list of LiveProgramEntity items.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class LiveProgramByTimeEntity(
    @SerializedName("programs")
    val programs: List<LiveProgramEntity>
)
