/*
 * Gson-serialized body holding comment text plus channel and device IDs under snake_case JSON
 * keys.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class LiveCommentBody(
    @SerializedName("comment")
    val comment: String,
    @SerializedName("channel_id")
    val channel_id: String,
    @SerializedName("device_id")
    val device_id: String
)
