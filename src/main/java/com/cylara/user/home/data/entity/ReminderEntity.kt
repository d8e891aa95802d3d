/*
 * Gson model of one reminder tied to a channel and a content item.
 */
package com.cylara.user.home.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Key contentID fills contentId; reminderTime stays raw text for callers to parse.
 */
data class ReminderEntity(
    @SerializedName("channelId") val channelId: String,
    @SerializedName("contentID") val contentId: String,
    @SerializedName("contentType") val contentType: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("reminderTime") val reminderTime: String?,
    @SerializedName("title") val title: String?
)
