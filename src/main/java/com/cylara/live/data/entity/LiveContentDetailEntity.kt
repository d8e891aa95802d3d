/*
 * Gson model of one live channel's detail: channel metadata, current program name, favorite and
 * TSTV flags, plus nested day and program lists. Some JSON keys differ from the property names,
 * such as TSLength to tsLength and isFavorited to isFavorite.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave these non-null properties null when a key is absent.
 */
data class LiveContentDetailEntity(
    @SerializedName("TSLength")
    val tsLength: Int,

    @SerializedName("channelIcon")
    val channelIcon: String,

    @SerializedName("channelNo")
    val channelNo: String,

    @SerializedName("currentProgramName")
    val currentProgramName: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("isFavorited")
    val isFavorite: Boolean,

    @SerializedName("isTSTV")
    val isTsTv: Boolean,

    @SerializedName("liveType")
    val liveType: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("shareURL")
    val shareUrl: String,

    @SerializedName("hasMore")
    val hasMore: Boolean,

    @SerializedName("days")
    val days: List<LiveDayEntity>,

    @SerializedName("programs")
    val programs: List<LiveProgramEntity>
)
