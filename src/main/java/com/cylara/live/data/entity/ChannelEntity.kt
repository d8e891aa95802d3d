/*
 * Gson model of one channel, with every field nullable so that absent JSON keys become null.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

/**
 * shareURL has no SerializedName, so Gson reads it from the key that matches the field name.
 */
data class ChannelEntity(
    @SerializedName("channelNo")
    val channelNo: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageURL")
    val imageUrl: String?,
    @SerializedName("mediaID")
    val mediaId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("programName")
    val programName: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("clipCategory")
    val clipCategory: String?,
    val shareURL: String?
)
