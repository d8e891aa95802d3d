/*
 * Gson wrapper for a response that carries only a list of channels.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class ChannelLiveHomeEntity(
    @SerializedName("channels")
    val channels: List<ChannelEntity>
)
