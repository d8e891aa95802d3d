/*
 * Gson-mapped clip record whose JSON keys differ from some property names: images fills image, and
 * channel fills channelName. Nested program and channel info may be null, and sharedUrl is
 * optional.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class ClipEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("images") val image: String,
    @SerializedName("type") val type: String,
    @SerializedName("channel") val channelName: String,
    @SerializedName("program") val program: String,
    @SerializedName("program_info") val programInfo: ProgramEntity?,
    @SerializedName("channel_info") val channelInfo: ChannelInfoEntity?,
    @SerializedName("shared_url") val sharedUrl: String? = null
)
