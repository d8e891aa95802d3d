package com.cylara.live.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveCommentModel(
    @SerializedName("username")
    val username: String?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("device_id")
    val device_id: String?,
    @SerializedName("message_type")
    val message_type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("image_url")
    val image: String?,
    @Expose
    val isMe: Boolean? =  false,
)
