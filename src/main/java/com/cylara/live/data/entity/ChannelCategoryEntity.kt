/*
 * Gson model of one channel category with its id, display name and isCurrent flag.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class ChannelCategoryEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("isCurrent")
    val isCurrent: Boolean
)
