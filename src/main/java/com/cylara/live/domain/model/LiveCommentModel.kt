/*
 * Holds a raw socket message whose fields Gson reads by their JSON names. The extension below
 * turns it into either a gamification item or a comment, and replaces every missing string with an
 * empty one.
 */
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

fun LiveCommentModel.toSocketResponseModel(): SocketResponseModel {
    /**
     * Only the exact message_type "game" gives Gamification; any other value, including null, is
     * treated as a comment.
     */
    return if (message_type == "game") {
        // The link keeps only the text after its last slash, so "a/b/c" gives "c", and a link
        // without a slash is kept whole.
        SocketResponseModel.Gamification(
            title ?: "",
            description ?: "",
            link?.substringAfterLast("/") ?: "",
            image ?: ""
        )
    } else {
        SocketResponseModel.Comment(
            username = username ?: "",
            comment = comment ?: "",
            device_id = device_id ?: "",
            isMe = isMe ?: false
        )
    }
}
