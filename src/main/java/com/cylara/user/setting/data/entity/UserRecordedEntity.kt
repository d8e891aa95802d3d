/*
 * One recording in the recorded list, whose `pvrId` and `isPeriodic` values are what the delete
 * request takes as its path id and body.
 */
package com.cylara.user.setting.data.entity

import com.google.gson.annotations.SerializedName

data class UserRecordedEntity(
    @SerializedName(value = "channelId")
    val channelId: String,
    @SerializedName(value = "isPeriodic")
    val isPeriodic: Boolean,
    @SerializedName(value = "pvrId")
    val pvrId: String,
    @SerializedName(value = "recordLength")
    val recordLength: String,
    @SerializedName(value = "channelName")
    val channelName: String
)
