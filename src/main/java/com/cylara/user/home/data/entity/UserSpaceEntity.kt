/*
 * Gson model of one space-usage entry with its name, title and type.
 */
package com.cylara.user.home.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The possible and used amounts and percent arrive as Strings, so any arithmetic needs parsing
 * first.
 */
data class UserSpaceEntity(
    @SerializedName("possibleSpace") val possibleSpace: String,
    @SerializedName("spaceType") val spaceType: String,
    @SerializedName("usedSpace") val usedSpace: String,
    @SerializedName("name") val name: String,
    @SerializedName("percent") val percent: String,
    @SerializedName("title") val title: String
)
