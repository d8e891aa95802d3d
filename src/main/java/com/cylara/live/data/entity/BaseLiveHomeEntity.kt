/*
 * Gson model of the live home response: the category tabs, the current channel, the listed
 * channels and whether more follow.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class BaseLiveHomeEntity(
    @SerializedName("channelCategories")
    val channelCategories: List<ChannelCategoryEntity>,
    @SerializedName("currentChannel")
    val channel: ChannelEntity?,
    @SerializedName("currentChannels")
    val channels: List<ChannelEntity>,
    @SerializedName("hasMore")
    val hasMore: Boolean
)
