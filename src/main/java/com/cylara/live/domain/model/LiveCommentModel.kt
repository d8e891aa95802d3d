package com.cylara.live.domain.model

fun LiveCommentModel.toSocketResponseModel(): SocketResponseModel {
    // Only "game" maps to Gamification; any other or null type becomes a Comment.
    return if (message_type == "game") {
        // The link is reduced to its last path segment, e.g. "a/b/42" gives "42".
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
            deviceId = device_id ?: "",
            isMe = isMe ?: false
        )
    }
}
