/*
 * Groups a list of channel categories, one channel, a list of channels and a hasMore flag as one
 * value.
 */
package com.cylara.live.domain.model

data class BaseLiveHomeModel(
    val channelCategories: List<ChannelCategoryModel>,
    val channel: ChannelModel,
    val channels: List<ChannelModel>,
    val hasMore: Boolean
)
