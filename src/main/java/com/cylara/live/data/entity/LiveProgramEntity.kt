/*
 * Maps one program's JSON object through Gson; every field is nullable, so a missing key leaves
 * that property null instead of failing.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names, such as ChannelIconURL, channelID, mediaID and
 * formatedBeginTime, so a rename must keep its SerializedName value.
 */
data class LiveProgramEntity(
    @SerializedName("ChannelIconURL")
    val channelIconURL: String?,
    @SerializedName("channelName")
    val channelName: String?,
    @SerializedName("channelID")
    val channelId: String?,
    @SerializedName("formatedBeginTime")
    val formatBeginTime: String?,
    @SerializedName("formatedEndTime")
    val formatEndTime: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("channelNo")
    val channelNo: String?,
    @SerializedName("mediaID")
    val mediaId: String?,
    @SerializedName("imageURL")
    val imageUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("programType")
    val programType: Int?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("elapsedTime")
    val elapsedTime: Int?
)
