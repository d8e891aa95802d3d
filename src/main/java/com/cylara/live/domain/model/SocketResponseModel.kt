/*
 * Defines a closed set of socket payloads, each subtype fixing its SocketType in the base
 * constructor, so callers can branch on either the type or the subtype.
 */
package com.cylara.live.domain.model

sealed class SocketResponseModel(
    val type: SocketType
) {
    data class Comment(
        val username: String,
        val comment: String,
        val device_id: String,
        val isMe: Boolean,
    ) : SocketResponseModel(SocketType.MESSAGE)


    data class Gamification(
        val title: String,
        val description: String,
        val gameId: String,
        val image: String,
    ) : SocketResponseModel(SocketType.GAMIFICATION)
}
