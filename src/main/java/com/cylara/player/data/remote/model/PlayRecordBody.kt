/*
 * Play record body: content, optional product, play and record type codes.
 */
package com.cylara.player.data.remote.model

data class PlayRecordBody(
    val contentID: String,
    val productID: String?,
    val playType: Int,
    val recordType: Int,
)
